package base

import android.app.Application

/**
 * Root of the application class hierarchy: the injecting application and WelrerioApplication
 * build on it.
 */
abstract class BaseApplication : Application()
