// Stand-in for Printooth: an item of a print job.
package com.mazenrashed.printooth.data.printable

interface Printable {
    fun render(): String
}
