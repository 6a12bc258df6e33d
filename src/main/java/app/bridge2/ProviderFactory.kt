/*
 * Builds ViewDependencies whose three parts are pulled from the container only when each is first
 * read.
 */
package app.bridge2

class ProviderFactory(private val owner: Container) : () -> Any {
    override fun invoke(): Any = ViewDependencies(
            lazy { owner.primaryDependency() }, lazy { owner.secondaryDependency() }, lazy { (owner.provider.value as Provider).provide() })
}
