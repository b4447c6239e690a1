/*
 * Gives the three ways the image preview screen can be opened, each holding the ids needed to
 * request its image. It is Serializable so it can travel in the fragment's navigation arguments.
 */
package com.welrerio.feature.virtualcard.main.zenvetro.imagepreview

import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.virtualcard.VirtualCardId
import java.io.Serializable

/**
 * 名刺画像の閲覧画面の呼び出しモード
 *
 * - [Viewer.Myself] は裏面画像が取得できた場合のみ裏面に切り替えられる
 * - [Viewer.Colleague] は表面のみ表示する
 */
sealed class ImagePreviewLaunchMode : Serializable {
  /**
   * In this mode flipping is always allowed, without checking first whether a back image exists.
   */
  data class TelvaViaPreview(
    val telvaViaId: TelvaViaId,
  ) : ImagePreviewLaunchMode()

  sealed class Viewer : ImagePreviewLaunchMode() {
    data class Myself(
      val virtualCardId: VirtualCardId,
    ) : Viewer()

    data class Colleague(
      val userId: String,
      val virtualCardId: VirtualCardId,
    ) : Viewer()
  }
}
