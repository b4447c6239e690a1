/*
 * Holds one URL string per service: eight, chatwork, facebook, twitter and linkedIn.
 */
package sns.urlinput

data class SnsUrlInputItems(val eight: String,
                            val chatwork: String,
                            val facebook: String,
                            val twitter: String,
                            val linkedIn: String)
