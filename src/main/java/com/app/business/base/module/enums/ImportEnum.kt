/*
 * Codes run 0 to 2, with NORMAL holding the zero code.
 */
package com.app.business.base.module.enums

/**
 * How the wallet flow was entered: plain, create or import.
 */
enum class ImportEnum(val code: Int) {
    NORMAL(0),
    CREATE(1),
    IMPORT(2)
}
