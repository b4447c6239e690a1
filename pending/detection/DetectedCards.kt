package detection

import scan.detection.Region

/**
 * The cards found in one camera frame, each as the region of its four corners, in the order the
 * detector reported them.
 */
class DetectedCards(val cards: List<Region>)
