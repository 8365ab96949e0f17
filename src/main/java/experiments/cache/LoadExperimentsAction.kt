/*
 * Reloads the saved assignments into ExperimentsStore. The store's initializer runs this.
 */
package experiments.cache

class LoadExperimentsAction {
    suspend operator fun invoke() {
        ExperimentsStore.loadExperiments()
    }
}
