/*
 * Fills one user row and attaches its click handling. A tap on the row always calls
 * onUserItemClick; the icon and name are always set, and department and title are set only outside
 * lean mode. Call and message buttons are shown or hidden by whether their callbacks are given
 * and, for calls, by the user's phone data and in-app voice availability. Each listener is either
 * set or cleared on every bind, because holders are reused between rows.
 */
package app.callbacks4

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.listeners2.ButtonClickHandler
import app.listeners2.CaptureClickListener
import app.navigation2.UserListItem
import app.user.UserUseCase
import app.userlist.binding.ItemViewHolder
import app.virtualcard2.DispatchingClickListener
import virtualcard4.TelvaViaSelectClickListener
import com.welrerio.domain.entity.hasPhoneNumber
import twilio.TwilioVoiceChecker

internal class UserViewHolder(
        val binding: ItemViewHolder,
        private val userUseCase: UserUseCase,
        private val voiceChecker: TwilioVoiceChecker
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * A null callback hides the matching button, or for onFollowCountClick removes the label's
     * click listener.
     */
    fun bind(
            userModel: UserListItem,
            isLean: Boolean,
            onUserItemClick: (UserListItem) -> Unit,
            onCallButtonClick: ((UserListItem) -> Unit)?,
            onMailButtonClick: ((UserListItem) -> Unit)?,
            onFollowCountClick: (() -> Unit)?) {

        // ユーザアイテムタップ時の処理
        itemView.setOnClickListener(
            ClickHandler(
                    onUserItemClick,
                    userModel
            )
        )

        with(binding) {
            // アイコン
            userUseCase.loadUserImageAt(iconFour, userModel.user.id, userModel.user.lastImageUpdateTime)
            // 名前
            labelFour.text = userModel.user.name

            // isLean is fixed for the whole adapter, so in lean mode these two labels stay as they
            // were inflated.
            if (!isLean) {
                // 部署名
                labelOne.run {
                    text = userModel.departmentName
                    // An empty department name hides the label rather than leaving a blank line.
                    isVisible = userModel.departmentName.isNotEmpty()
                }

                //肩書
                labelThree.run {
                    text = userModel.titleName
                    isVisible = userModel.titleName.isNotEmpty()
                }
            }

            // 電話ボタン
            this.iconOne.run {
                // The cases are tried in order: no phone profile hides the button; a profile with
                // a number dials through DispatchingClickListener; a profile without a number
                // still gets a button through CaptureClickListener when in-app voice is enabled;
                // otherwise the button is hidden and disabled.
                if (onCallButtonClick != null) {
                    when {
                        // 電話番号なし
                        userModel.user.userProfileTel == null -> {
                            setOnClickListener(null)
                            isVisible = false
                            isEnabled = false
                        }

                        // 電話番号あり
                        userModel.user.userProfileTel?.hasPhoneNumber() == true -> {
                            setOnClickListener(
                                DispatchingClickListener(
                                    onCallButtonClick,
                                    1,
                                    userModel
                                )
                            )
                            isVisible = true
                            isEnabled = true
                        }


                        // アプリ内通話が利用可能
                        voiceChecker.isVoiceEnabled -> {
                            setOnClickListener(CaptureClickListener(onCallButtonClick, 4, userModel))
                            isVisible = true
                            isEnabled = true
                        }

                        // 非表示。
                        else -> {
                            setOnClickListener(null)
                            isVisible = false
                            isEnabled = false
                        }
                    }
                } else {
                    // Without a call callback the button is hidden, but isEnabled keeps whatever
                    // value it had before.
                    setOnClickListener(null)
                    isVisible = false
                }
            }

            // メッセージボタン
            this.iconThree.run {
                // With a mail callback the button is shown and wired; with none, the else branch
                // clears its listener and hides it.
                onMailButtonClick?.let { callback ->
                    setOnClickListener(
                        TelvaViaSelectClickListener(
                            callback,
                            1,
                            userModel
                        )
                    )
                    isVisible = true
                } ?: run {
                    setOnClickListener(null)
                    isVisible = false
                }
            }

            // Only the follow count label's click is handled here; its visibility and text are set
            // by the adapter for the own-user row.
            onFollowCountClick?.let {
                // ボタンクリック時の処理
                labelTwo.setOnClickListener(ButtonClickHandler(6, it))
            } ?: labelTwo.setOnClickListener(null)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
