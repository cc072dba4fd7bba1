// Stand-in for Language Tool's QlFeatureKeyComputer
package com.e1c.langtool.v8.dt.ql.naming;

import com._1c.g5.v8.dt.ql.model.QuerySchema;
import com.e1c.langtool.collector.FeatureKey;
import com.e1c.langtool.collector.SegmentFeatureKey;
import com.e1c.langtool.emf.naming.ITranslationFeatureKeyProvider;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.naming.IQualifiedNameConverter;
import org.eclipse.xtext.naming.IQualifiedNameProvider;

public abstract class QlFeatureKeyComputer
{
    private final ITranslationFeatureKeyProvider featureKeyProvider;

    private final IQualifiedNameConverter qualifiedNameConverter;

    protected QlFeatureKeyComputer(ITranslationFeatureKeyProvider featureKeyProvider,
        IQualifiedNameConverter qualifiedNameConverter, IQualifiedNameProvider qualifiedNameProvider)
    {
        this.featureKeyProvider = featureKeyProvider;
        this.qualifiedNameConverter = qualifiedNameConverter;
    }

    public abstract boolean isSupported(EObject object);

    public FeatureKey computeFqn(EObject obj)
    {
        if (obj instanceof QuerySchema)
        {
            return _computeFqn((QuerySchema)obj);
        }
        return featureKeyProvider.getKey(getTopObject(obj));
    }

    protected FeatureKey _computeFqn(QuerySchema obj)
    {
        return SegmentFeatureKey.EMPTY;
    }

    protected FeatureKey toFeatureKey(String name)
    {
        return new SegmentFeatureKey(qualifiedNameConverter.toQualifiedName(name).getSegments());
    }

    protected EObject getTopObject(EObject obj)
    {
        return EcoreUtil.getRootContainer(obj);
    }
}
