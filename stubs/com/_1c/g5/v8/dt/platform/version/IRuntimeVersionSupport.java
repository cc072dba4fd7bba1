// Stand-in for EDT's IRuntimeVersionSupport
package com._1c.g5.v8.dt.platform.version;

public interface IRuntimeVersionSupport
{
}
