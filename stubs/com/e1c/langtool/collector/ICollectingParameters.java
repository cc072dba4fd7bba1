// Stand-in for Language Tool's ICollectingParameters
package com.e1c.langtool.collector;

public interface ICollectingParameters
{
}
