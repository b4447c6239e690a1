package app.navigation2

/**
 * kind に応じて文面に節を加える関数。
 * - [0] 会社所在地の節 (target は CompanyAddressSection; 節の中身は ActionLambda の kind 0 が書く)
 */
internal class SectionLambda(
  val kind: Int,
  val target: Any?,
) : (CardDetailBuilder.TextBuilder) -> Unit {
  override fun invoke(builder: CardDetailBuilder.TextBuilder) {
    when (kind) {
      0 -> builder.addSection { ActionLambda(0, target)(this) }
    }
  }
}
