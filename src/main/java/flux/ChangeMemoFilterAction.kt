package flux

// A memo option tapped in the attended list's filter sheet: the action its store reduces.
typealias ChangeMemoFilterAction = actions.SelectMemoOptionAction
