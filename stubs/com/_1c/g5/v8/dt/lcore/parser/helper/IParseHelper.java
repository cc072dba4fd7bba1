// Stand-in for EDT's IParseHelper
package com._1c.g5.v8.dt.lcore.parser.helper;

public interface IParseHelper
{
}
