package display

// The display-size helpers under the name the home card view imports.
typealias DisplayUtil = util.DisplayUtil
