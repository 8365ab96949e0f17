// Stand-in for Firebase's component container (Google's firebase-components, which no registry here
// serves): what a registrar's component factory is given to build its component from. No caller
// here reads a component from it yet, so it declares nothing.
package com.google.firebase.components;

public interface ComponentContainer {
}
