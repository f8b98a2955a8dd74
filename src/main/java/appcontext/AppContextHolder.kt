/*
 * Keeps one process-wide Application reference that is set at start-up.
 */
package appcontext

import android.app.Application

/**
 * Holds the Application context for code that has no Context of its own (strings, dirs,
 * display metrics). Set once by BtApplication.onCreate.
 */
object AppContextHolder {
    /**
     * Reading app before init throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var app: Application

    fun init(app: Application) {
        this.app = app
    }
}
