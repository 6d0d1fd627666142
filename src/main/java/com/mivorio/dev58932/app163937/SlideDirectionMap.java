/*
 * Fills a table from each SlideDirection ordinal to a fixed index: 1 for DOWN, 2 for UP, 3 for
 * NONE, and 0 for any other constant. Each store is guarded, so a constant missing at run time
 * leaves its slot at 0.
 */
package com.mivorio.dev58932.app163937;

/**
 * Maps SlideDirection constants to switch indices.
 */
final class SlideDirectionMap
{

    static final int[] directionIndex;

    static 
    {
        directionIndex = new int[SlideDirection.values().length];
        try
        {
        	directionIndex[SlideDirection.DOWN.ordinal()] = 1;
        }
        catch(NoSuchFieldError e) { }
        try
        {
        	directionIndex[SlideDirection.UP.ordinal()] = 2;
        }
        catch(NoSuchFieldError e) { }
        try
        {
        	directionIndex[SlideDirection.NONE.ordinal()] = 3;
        }
        catch(NoSuchFieldError e) { }
    }
}
