package imageaction

// The image preview's side-change creator (dispatches the side to show) under the name the preview activity injects.
typealias BizCardImageActionCreator = inputlanguage.langselect.flux.SideChangeActionCreator
