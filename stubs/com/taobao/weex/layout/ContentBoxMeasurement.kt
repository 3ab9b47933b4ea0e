/* Stand-in for the weex renderer (com.taobao.weex.layout), which no registry serves: a component's own measure. */
package com.taobao.weex.layout

abstract class ContentBoxMeasurement {
    @JvmField
    protected var mMeasureWidth = 0f

    @JvmField
    protected var mMeasureHeight = 0f

    /** True when the component gives its own height; otherwise the layout sizes it. */
    @JvmField
    protected var mMeasureExactly = false

    abstract fun measureInternal(width: Float, height: Float, widthMeasureMode: Int, heightMeasureMode: Int)

    abstract fun layoutBefore()

    abstract fun layoutAfter(width: Float, height: Float)

    /** The layout's call; a mode of 0 leaves that side for the component to give. */
    fun measure(width: Float, height: Float, widthMeasureMode: Int, heightMeasureMode: Int) {
        mMeasureWidth = width
        mMeasureHeight = height
        layoutBefore()
        measureInternal(width, height, widthMeasureMode, heightMeasureMode)
        layoutAfter(mMeasureWidth, mMeasureHeight)
    }

    fun getMeasureHeight() = mMeasureHeight

    fun isMeasureExactly() = mMeasureExactly
}
