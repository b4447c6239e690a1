package app.ralmetor

import android.content.Context

/**
 * 파일 처리 중 사용자에게 메시지를 보여주기 위한 [Context] 를 보관합니다.
 */
class AppContextHolder(val context: Context)
