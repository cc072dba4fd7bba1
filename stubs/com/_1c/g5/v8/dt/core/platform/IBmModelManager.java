// Stand-in for EDT's IBmModelManager
package com._1c.g5.v8.dt.core.platform;

public interface IBmModelManager
{
}
