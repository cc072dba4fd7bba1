// The stand-in host's builder of EDT's models, made with EMF at run time
package host;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Builds an EMF package, its classes, attributes and references at run time; the package's factory
 * makes each object by instantiating the first class nested in the EClass's instance class and
 * then giving it that EClass.
 */
public final class Models
{
    public static EPackage newPackage(String name)
    {
        EPackage result = EcoreFactory.eINSTANCE.createEPackage();
        result.setName(name);
        result.setNsURI("http://v8.1c.ru/" + name);
        // an object is the Impl class nested in its model interface, a DynamicEObjectImpl
        result.setEFactoryInstance(new EFactoryImpl()
        {
            @Override
            public EObject create(EClass eClass)
            {
                try
                {
                    // Unlike EFactoryImpl's default, which creates a plain DynamicEObjectImpl,
                    // this creates the model's own nested class.
                    DynamicEObjectImpl object = (DynamicEObjectImpl)eClass.getInstanceClass()
                        .getDeclaredClasses()[0].getConstructor()
                        .newInstance();
                    object.eSetClass(eClass);
                    return object;
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        });
        return result;
    }

    // a model interface with no nested Impl class is abstract
    public static EClass newClass(EPackage ePackage, Class<?> type, EClass... superTypes)
    {
        EClass result = EcoreFactory.eINSTANCE.createEClass();
        result.setName(type.getSimpleName());
        result.setInstanceClass(type);
        result.setAbstract(type.getDeclaredClasses().length == 0);
        result.getESuperTypes().addAll(List.of(superTypes));
        ePackage.getEClassifiers().add(result);
        return result;
    }

    public static EAttribute newAttribute(EClass owner, String name, EClassifier type)
    {
        EAttribute result = EcoreFactory.eINSTANCE.createEAttribute();
        result.setName(name);
        result.setEType(type);
        owner.getEStructuralFeatures().add(result);
        return result;
    }

    public static EReference newReference(EClass owner, String name, EClass type, boolean containment, boolean many)
    {
        EReference result = EcoreFactory.eINSTANCE.createEReference();
        result.setName(name);
        result.setEType(type);
        result.setContainment(containment);
        result.setUpperBound(many ? -1 : 1);
        owner.getEStructuralFeatures().add(result);
        return result;
    }

    private Models()
    {
    }
}
