// Stand-in for EDT's ParseHelper
package com._1c.g5.v8.dt.lcore.parser.helper;

public class ParseHelper
    implements IParseHelper
{
}
