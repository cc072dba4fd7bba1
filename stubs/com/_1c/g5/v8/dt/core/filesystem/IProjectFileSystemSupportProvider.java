// Stand-in for EDT's IProjectFileSystemSupportProvider
package com._1c.g5.v8.dt.core.filesystem;

public interface IProjectFileSystemSupportProvider
{
}
