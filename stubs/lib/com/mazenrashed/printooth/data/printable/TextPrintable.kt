// Stand-in for Printooth: a text item, rendered as printer lines LINE_WIDTH wide.
package com.mazenrashed.printooth.data.printable

import com.mazenrashed.printooth.data.printer.DefaultPrinter

class TextPrintable private constructor(
    val text: String,
    val alignment: Byte,
    val fontSize: Byte,
    val emphasizedMode: Byte,
    val characterCode: Byte,
    val newLinesAfter: Int
) : Printable {
    /**
     * fontSize, emphasizedMode and characterCode are stored but never used here, whereas Printooth
     * turns them into printer commands; only centred alignment changes the output.
     */
    override fun render(): String {
        val lines = text.lines().map {
            if (alignment == DefaultPrinter.ALIGNMENT_CENTER) it.padStart((DefaultPrinter.LINE_WIDTH + it.length) / 2) else it
        }
        return lines.joinToString("\n") + "\n".repeat(newLinesAfter)
    }

    class Builder {
        private var text = ""
        private var alignment = DefaultPrinter.ALIGNMENT_LEFT
        private var fontSize: Byte = 0
        private var emphasizedMode = DefaultPrinter.EMPHASIZED_MODE_NORMAL
        private var characterCode: Byte = 0
        private var newLinesAfter = 0

        fun setText(text: String) = apply { this.text = text }
        fun setAlignment(alignment: Byte) = apply { this.alignment = alignment }
        fun setFontSize(fontSize: Byte) = apply { this.fontSize = fontSize }
        fun setEmphasizedMode(emphasizedMode: Byte) = apply { this.emphasizedMode = emphasizedMode }
        fun setCharacterCode(characterCode: Byte) = apply { this.characterCode = characterCode }
        fun setNewLinesAfter(lines: Int) = apply { newLinesAfter = lines }
        fun build() = TextPrintable(text, alignment, fontSize, emphasizedMode, characterCode, newLinesAfter)
    }
}
