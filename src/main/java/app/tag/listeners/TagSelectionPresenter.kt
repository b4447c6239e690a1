package app.tag.listeners

class TagSelectionPresenter(val presenter: TagEditModel)
