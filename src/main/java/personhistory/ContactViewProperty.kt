package personhistory

// The holder of the inbox repository that the candidates count reads, under the name its creator imports.
typealias ContactViewProperty = contextholder.ContextHolder
