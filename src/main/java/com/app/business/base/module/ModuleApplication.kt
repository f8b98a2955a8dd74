package com.app.business.base.module

import com.app.base.business.base.BaseApplication

/**
 * Application base of the business module; the app's Application extends it. All start-up work
 * lives in BaseApplication and BtApplication.
 */
open class ModuleApplication : BaseApplication()
