// Stand-in for a kotlinx.coroutines internal under the shrunk name yf0.m_2 (the library has no public
// class it maps to): a running piece of work that a shrinker-merged completion callback
// (app.telvavia.functions.ActionLambda, last kind) takes off its owner's list once it ends.
package yf0

interface m_2
