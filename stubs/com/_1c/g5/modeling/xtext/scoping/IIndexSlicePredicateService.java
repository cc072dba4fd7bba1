// Stand-in for EDT's IIndexSlicePredicateService
package com._1c.g5.modeling.xtext.scoping;

public interface IIndexSlicePredicateService
{
}
