/*
 * Stand-in for the card detector's native library `smart-capture-lib` (not in the first commit, no build for
 * this JVM): the JNI functions of com.welrerio.noai.natives.CardDetectionV2 that the app's detector calls,
 * working on what it hands them.
 * - nativeGetDetectionResults: the candidates' boxes (x1, y1, x2, y2 as fractions of the model input) in image
 *   pixels, at most maxDetectCount of them, in the order given.
 * - nativeGetSegmentationResults: the four corners (top-left, top-right, bottom-right, bottom-left) of the box
 *   that the card class covers in the segmentation's 224x224 scores (background, card per pixel), placed in the
 *   area the app segmented: the detected rect grown by a tenth of its longer side on each side, within the image;
 *   nothing when no pixel is the card's.
 * - nativeClippingToRectangle: copies the part of the RGBA image inside the points' bounding box to out_img and
 *   its width and height to out_size.
 */
#include <jni.h>
#include <stdlib.h>

#define SEGMENTATION_SIDE 224

JNIEXPORT jintArray JNICALL Java_com_welrerio_noai_natives_CardDetectionV2_nativeGetDetectionResults(
    JNIEnv *env, jclass cls, jfloatArray locations, jfloatArray scores, jint candidateCount, jint width,
    jint height, jint maxDetectCount) {
    jint count = candidateCount < maxDetectCount ? candidateCount : maxDetectCount;
    if (count < 0) count = 0;
    jfloat *loc = (*env)->GetFloatArrayElements(env, locations, NULL);
    jint *rects = malloc(sizeof(jint) * 4 * (count > 0 ? count : 1));
    for (jint i = 0; i < count; i++) {
        rects[i * 4] = (jint) (loc[i * 4] * width);
        rects[i * 4 + 1] = (jint) (loc[i * 4 + 1] * height);
        rects[i * 4 + 2] = (jint) (loc[i * 4 + 2] * width);
        rects[i * 4 + 3] = (jint) (loc[i * 4 + 3] * height);
    }
    (*env)->ReleaseFloatArrayElements(env, locations, loc, JNI_ABORT);
    jintArray result = (*env)->NewIntArray(env, count * 4);
    (*env)->SetIntArrayRegion(env, result, 0, count * 4, rects);
    free(rects);
    return result;
}

JNIEXPORT jintArray JNICALL Java_com_welrerio_noai_natives_CardDetectionV2_nativeGetSegmentationResults(
    JNIEnv *env, jclass cls, jfloatArray segmentation, jint width, jint height, jint left, jint top, jint right,
    jint bottom) {
    jfloat *scores = (*env)->GetFloatArrayElements(env, segmentation, NULL);
    int minX = SEGMENTATION_SIDE, minY = SEGMENTATION_SIDE, maxX = -1, maxY = -1;
    for (int y = 0; y < SEGMENTATION_SIDE; y++) {
        for (int x = 0; x < SEGMENTATION_SIDE; x++) {
            int i = (y * SEGMENTATION_SIDE + x) * 2;
            if (scores[i + 1] > scores[i]) {
                if (x < minX) minX = x;
                if (x > maxX) maxX = x;
                if (y < minY) minY = y;
                if (y > maxY) maxY = y;
            }
        }
    }
    (*env)->ReleaseFloatArrayElements(env, segmentation, scores, JNI_ABORT);
    if (maxX < 0) return (*env)->NewIntArray(env, 0);
    jint longer = right - left > bottom - top ? right - left : bottom - top;
    jint padding = (jint) (longer * 0.1f);
    left = left - padding > 0 ? left - padding : 0;
    top = top - padding > 0 ? top - padding : 0;
    right = right + padding < width ? right + padding : width;
    bottom = bottom + padding < height ? bottom + padding : height;
    double sx = (double) (right - left) / SEGMENTATION_SIDE, sy = (double) (bottom - top) / SEGMENTATION_SIDE;
    jint x1 = left + (jint) (minX * sx), y1 = top + (jint) (minY * sy);
    jint x2 = left + (jint) ((maxX + 1) * sx), y2 = top + (jint) ((maxY + 1) * sy);
    if (x2 > width) x2 = width;
    if (y2 > height) y2 = height;
    jint corners[8] = {x1, y1, x2, y1, x2, y2, x1, y2};
    jintArray result = (*env)->NewIntArray(env, 8);
    (*env)->SetIntArrayRegion(env, result, 0, 8, corners);
    return result;
}

JNIEXPORT void JNICALL Java_com_welrerio_noai_natives_CardDetectionV2_nativeClippingToRectangle(
    JNIEnv *env, jclass cls, jbyteArray img, jint width, jint height, jint stride, jintArray pointArray,
    jbyteArray outImg, jintArray outSize) {
    jint *p = (*env)->GetIntArrayElements(env, pointArray, NULL);
    jint n = (*env)->GetArrayLength(env, pointArray) / 2;
    jint minX = width, minY = height, maxX = 0, maxY = 0;
    for (jint i = 0; i < n; i++) {
        if (p[i * 2] < minX) minX = p[i * 2];
        if (p[i * 2] > maxX) maxX = p[i * 2];
        if (p[i * 2 + 1] < minY) minY = p[i * 2 + 1];
        if (p[i * 2 + 1] > maxY) maxY = p[i * 2 + 1];
    }
    (*env)->ReleaseIntArrayElements(env, pointArray, p, JNI_ABORT);
    if (minX < 0) minX = 0;
    if (minY < 0) minY = 0;
    if (maxX > width) maxX = width;
    if (maxY > height) maxY = height;
    jint w = maxX > minX ? maxX - minX : 0, h = maxY > minY ? maxY - minY : 0;
    jbyte *src = (*env)->GetByteArrayElements(env, img, NULL);
    jbyte *dst = (*env)->GetByteArrayElements(env, outImg, NULL);
    for (jint y = 0; y < h; y++)
        for (jint x = 0; x < w * 4; x++) dst[y * w * 4 + x] = src[(minY + y) * stride * 4 + minX * 4 + x];
    (*env)->ReleaseByteArrayElements(env, img, src, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, outImg, dst, 0);
    jint size[2] = {w, h};
    (*env)->SetIntArrayRegion(env, outSize, 0, 2, size);
}
