// Stand-in for Firebase A/B Testing's exception (com.google.firebase:firebase-abt, which no registry here
// serves): an experiment list that can't be taken.
package com.google.firebase.abt

class AbtException(message: String) : Exception(message)
