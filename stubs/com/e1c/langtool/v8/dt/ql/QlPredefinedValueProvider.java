// Stand-in for Language Tool's QlPredefinedValueProvider
package com.e1c.langtool.v8.dt.ql;

public interface QlPredefinedValueProvider
{
}
