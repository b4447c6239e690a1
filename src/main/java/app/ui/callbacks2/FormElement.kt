/*
 * Names seven form fields that hold no data; callers mark a field by comparing against them.
 */
package app.ui.callbacks2

/**
 * 入力形式エラーを示す編集フォームの項目
 */
enum class FormElement {
    Country,
    Name,
    Email,
    Tel,
    Memo,
    Mobile,
    Fax,
}
