package app.search.company
