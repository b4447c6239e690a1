/*
 * Declares the Dagger AndroidInjector that injects WelrerioApplication.
 */
package app.di5

import com.welrerio.WelrerioApplication
import dagger.android.AndroidInjector

interface ApplicationInjector : AndroidInjector<WelrerioApplication>
