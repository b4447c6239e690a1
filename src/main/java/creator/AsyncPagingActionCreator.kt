package creator

// The API action creator taking a query and a page stands in actioncreator; this name is the same class.
typealias AsyncPagingActionCreator<Q, P> = actioncreator.ScreenInstanceApiActionCreator2<Q, P>
