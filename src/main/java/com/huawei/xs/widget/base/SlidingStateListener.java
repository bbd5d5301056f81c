/*
 * Interface with no methods, so it places no requirements on implementers.
 */
package com.huawei.xs.widget.base;

public interface SlidingStateListener
{
}
