/*
 * Adds nothing to ConstructorEntity: it only forwards the wire format, module and serial
 * descriptor to the superclass constructor.
 */
package app.flow.bridge;

import app.annotations.WireFormat;

import app.wrapper.Delegate;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DescriptorCodec extends ConstructorEntity {
    public DescriptorCodec(WireFormat wire, Delegate module, SerialDescriptor serialDescriptor) {
        super(wire, module, serialDescriptor);
    }
}
