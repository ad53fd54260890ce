/*
 * Maps a leave type's attachment kinds to their protobuf numbers and back, with UNRECOGNIZED
 * standing for any number that has no constant.
 */
package leave;

import com.google.protobuf.Internal;

/** Protobuf enum {@code AttachmentUploadType} (the cached leave type's attachment kind). */
public enum AttachmentUploadType implements Internal.EnumLite {
  NONE(0),
  FILE(100),
  REFERENCE(200),
  UNRECOGNIZED(-1);

  public static final int NONE_VALUE = 0;
  public static final int FILE_VALUE = 100;
  public static final int REFERENCE_VALUE = 200;

  private final int value;

  AttachmentUploadType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for its number throws instead of returning -1.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static AttachmentUploadType forNumber(int value) {
    switch (value) {
      case 0: return NONE;
      case 100: return FILE;
      case 200: return REFERENCE;
      // Unknown numbers give null here, not UNRECOGNIZED; for example, 150 returns null.
      default: return null;
    }
  }
}
