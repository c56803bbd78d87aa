// Stand-in for Printooth: the ESC/POS settings the app names.
package com.mazenrashed.printooth.data.printer

class DefaultPrinter {
    companion object {
        const val LINE_WIDTH = 32
        const val ALIGNMENT_LEFT: Byte = 0
        const val ALIGNMENT_CENTER: Byte = 1
        const val FONT_SIZE_NORMAL: Byte = 0
        const val EMPHASIZED_MODE_NORMAL: Byte = 0
        const val CHARCODE_PC1252: Byte = 16
    }
}
