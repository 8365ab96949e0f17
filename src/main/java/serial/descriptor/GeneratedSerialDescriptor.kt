/*
 * Describes a serializable class using element data collected in a DescriptorBuilder, copying the
 * builder's lists into arrays indexed by element position. Index lookups read those arrays
 * directly, and name lookups go through a name-to-index map. Equality compares the serial name,
 * the type parameters and each element's serial name and kind. The hash code is computed by the
 * shared descriptor helper on first use.
 */
package serial.descriptor

import app.serialization.impl.SerialDescriptorExtension
import app.serialization.impl.descriptorHashCode
import app.serialization.impl.descriptorToString
import app.serialization.impl.toDescriptorArray
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder
) : SerialDescriptor, SerialDescriptorExtension {

    override val annotations: List<Annotation> =
        builder.annotations

    private val elementNameSet: HashSet<String> =
        builder.names.toHashSet()

    private val elementNameArray: Array<String> =
        builder.names.toTypedArray()

    private val elementDescriptors: Array<SerialDescriptor> =
        builder.descriptors.toDescriptorArray()

    private val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()

    private val elementOptionality: BooleanArray =
        builder.optionality.toBooleanArray()

    /**
     * If a name repeats, toMap keeps the last index for it. For example, names [a, b, a] map a to
     * 2.
     */
    private val elementIndices: Map<String, Int> =
        elementNameArray.withIndex().map { it.value to it.index }.toMap()

    private val typeParameterDescriptors: Array<SerialDescriptor> =
        typeParameters.toDescriptorArray()

    /**
     * Lazy, so the helper runs once, on the first hashCode call, after every field above is
     * initialised.
     */
    private val hashCodeLazy: Lazy<Int> =
        lazy { descriptorHashCode() }

    override val isNullable: Boolean =
        false

    override val isInline: Boolean =
        false

    override val elementNames: Set<String>
        get() = elementNameSet

    /**
     * Unknown names return -3 instead of throwing.
     */
    override fun getElementIndex(name: String): Int =
        elementIndices[name] ?: -3

    /**
     * Each index accessor throws ArrayIndexOutOfBoundsException for an index outside the builder's
     * lists.
     */
    override fun getElementName(index: Int): String =
        elementNameArray[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false

        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false

        if (elementsCount != other.elementsCount) return false
        // Element annotations and optionality are not compared, so descriptors that differ only in
        // those are equal.
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName) return false
            if (elementDescriptors[index].kind != other.getElementDescriptor(index).kind) return false
        }

        return true
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        return elementAnnotations[index]
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return elementDescriptors[index]
    }

    override fun hashCode(): Int = hashCodeLazy.value

    override fun isElementOptional(index: Int): Boolean {
        return elementOptionality[index]
    }

    override fun toString(): String = descriptorToString()
}
