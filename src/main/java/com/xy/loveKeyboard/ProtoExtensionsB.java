/*
 * Registers no protobuf extensions; the registry passed in stays unchanged.
 */
package com.xy.loveKeyboard;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoExtensionsB
{
  public static void registerExtensions(ExtensionRegistryLite registry) {}
}
