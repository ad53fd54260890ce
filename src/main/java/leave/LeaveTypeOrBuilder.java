/*
 * Read-only view of a cached leave type: its code, name, attachment kind, note limit, required
 * flag and day limits.
 */
package leave;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LeaveTypeOrBuilder extends MessageLiteOrBuilder {

  int getCode();

  String getName();

  ByteString getNameBytes();

  int getAttachmentUploadTypeValue();

  AttachmentUploadType getAttachmentUploadType();

  int getNoteMaxCharacterLimit();

  boolean getIsRequired();

  int getAttachmentMinDay();

  int getAllowedDaysInPast();
}
