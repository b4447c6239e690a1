package app.screen3

import screeninstance.Dispatcher
import app.work.ContentSection

/**
 * Passes 4 to ContentSection; the dispatcher is only held, not used here.
 */
class PhotoGridAdapter(val dispatcher: Dispatcher)
: ContentSection(4) {
}
