package com.dorvano.gtcommon.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import leave.AttachmentUploadType;
import leave.LeaveTypeOrBuilder;

public final class LeaveType extends GeneratedMessageLite<LeaveType, LeaveType.Builder> implements LeaveTypeOrBuilder {
  public static final int ALLOWEDDAYSINPAST_FIELD_NUMBER = 7;
  public static final int ATTACHMENTMINDAY_FIELD_NUMBER = 6;
  public static final int ATTACHMENTUPLOADTYPE_FIELD_NUMBER = 3;
  public static final int CODE_FIELD_NUMBER = 1;
  private static final LeaveType DEFAULT_INSTANCE;
  public static final int ISREQUIRED_FIELD_NUMBER = 5;
  public static final int NAME_FIELD_NUMBER = 2;
  public static final int NOTEMAXCHARACTERLIMIT_FIELD_NUMBER = 4;
  private static volatile Parser<LeaveType> PARSER;
  private int allowedDaysInPast_;
  private int attachmentMinDay_;
  private int attachmentUploadType_;
  private int code_;
  private boolean isRequired_;
  private int noteMaxCharacterLimit_;
  private String name_ = "";

  static {
    LeaveType instance = new LeaveType();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(LeaveType.class, instance);
  }

  private LeaveType() {
    super();
  }

  public static void applyAllowedDaysInPast(int value, LeaveType type) {
    type.setAllowedDaysInPast(value);
  }

  public static void applyAttachmentUploadType(LeaveType type, AttachmentUploadType value) {
    type.setAttachmentUploadType(value);
  }

  public static void applyCode(int value, LeaveType type) {
    type.setCode(value);
  }

  private void clearAllowedDaysInPast() {
    this.allowedDaysInPast_ = 0;
  }

  private void clearAttachmentMinDay() {
    this.attachmentMinDay_ = 0;
  }

  private void clearAttachmentUploadType() {
    this.attachmentUploadType_ = 0;
  }

  private void clearCode() {
    this.code_ = 0;
  }

  private void clearIsRequired() {
    this.isRequired_ = false;
  }

  private void clearName() {
    this.name_ = LeaveType.getDefaultInstance().getName();
  }

  private void clearNoteMaxCharacterLimit() {
    this.noteMaxCharacterLimit_ = 0;
  }

  public static void applyIsRequired(LeaveType type, boolean value) {
    type.setIsRequired(value);
  }

  public static void applyName(LeaveType type, String value) {
    type.setName(value);
  }

  public static void applyNoteMaxCharacterLimit(int value, LeaveType type) {
    type.setNoteMaxCharacterLimit(value);
  }

  public static LeaveType getSharedDefaultInstance() {
    return LeaveType.DEFAULT_INSTANCE;
  }

  public static LeaveType getDefaultInstance() {
    return LeaveType.DEFAULT_INSTANCE;
  }

  public static LeaveType.Builder newBuilder() {
    return (LeaveType.Builder)LeaveType.DEFAULT_INSTANCE.createBuilder();
  }

  public static LeaveType parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(LeaveType.DEFAULT_INSTANCE, input);
  }

  public static LeaveType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, data);
  }

  public static Parser<LeaveType> parser() {
    return LeaveType.DEFAULT_INSTANCE.getParserForType();
  }

  private void setAllowedDaysInPast(int value) {
    this.allowedDaysInPast_ = value;
  }

  private void setAttachmentMinDay(int value) {
    this.attachmentMinDay_ = value;
  }

  private void setAttachmentUploadType(AttachmentUploadType value) {
    this.attachmentUploadType_ = value.getNumber();
  }

  private void setAttachmentUploadTypeValue(int value) {
    this.attachmentUploadType_ = value;
  }

  private void setCode(int value) {
    this.code_ = value;
  }

  private void setIsRequired(boolean value) {
    this.isRequired_ = value;
  }

  private void setName(String value) {
    value.getClass();
    this.name_ = value;
  }

  private void setNameBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.name_ = value.toStringUtf8();
  }

  private void setNoteMaxCharacterLimit(int value) {
    this.noteMaxCharacterLimit_ = value;
  }

  // Answers the protobuf runtime's requests, selected by the ordinal of the requested operation.
  @Override  // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    Parser<LeaveType> parser;
    switch(method.ordinal()) {
      case 0: {
        return (byte)1;
      }
      case 1: {
        return null;
      }
      case 2: {
        return GeneratedMessageLite.newMessageInfo(LeaveType.DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003\f\u0004\u0004\u0005\u0007\u0006\u0004\u0007\u0004", new Object[]{"code_", "name_", "attachmentUploadType_", "noteMaxCharacterLimit_", "isRequired_", "attachmentMinDay_", "allowedDaysInPast_"});
      }
      case 3: {
        return new LeaveType();
      }
      case 4: {
        return new LeaveType.Builder();
      }
      case 5: {
        return LeaveType.DEFAULT_INSTANCE;
      }
      case 6: {
        parser = LeaveType.PARSER;
        if(parser == null) {
          synchronized(LeaveType.class) {
            parser = LeaveType.PARSER;
            if(parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(LeaveType.DEFAULT_INSTANCE);
              LeaveType.PARSER = parser;
            }
          }
        }
        return parser;
      }
      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public int getAllowedDaysInPast() {
    return this.allowedDaysInPast_;
  }

  public int getAttachmentMinDay() {
    return this.attachmentMinDay_;
  }

  public AttachmentUploadType getAttachmentUploadType() {
    AttachmentUploadType uploadType;
    switch(this.attachmentUploadType_) {
      case AttachmentUploadType.NONE_VALUE: {
        uploadType = AttachmentUploadType.NONE;
        return uploadType == null ? AttachmentUploadType.UNRECOGNIZED : uploadType;
      }
      case AttachmentUploadType.FILE_VALUE: {
        uploadType = AttachmentUploadType.FILE;
        return uploadType == null ? AttachmentUploadType.UNRECOGNIZED : uploadType;
      }
      case AttachmentUploadType.REFERENCE_VALUE: {
        uploadType = AttachmentUploadType.REFERENCE;
        return uploadType == null ? AttachmentUploadType.UNRECOGNIZED : uploadType;
      }
      default: {
        uploadType = null;
        return uploadType == null ? AttachmentUploadType.UNRECOGNIZED : uploadType;
      }
    }
  }

  public int getAttachmentUploadTypeValue() {
    return this.attachmentUploadType_;
  }

  public int getCode() {
    return this.code_;
  }

  public boolean getIsRequired() {
    return this.isRequired_;
  }

  public String getName() {
    return this.name_;
  }

  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(this.name_);
  }

  public int getNoteMaxCharacterLimit() {
    return this.noteMaxCharacterLimit_;
  }

  public static LeaveType.Builder newBuilder(LeaveType prototype) {
    return (LeaveType.Builder)LeaveType.DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LeaveType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(LeaveType.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LeaveType parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LeaveType parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, data);
  }

  public static LeaveType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LeaveType parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, data);
  }

  public static LeaveType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LeaveType parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, input);
  }

  public static LeaveType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LeaveType parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, input);
  }

  public static LeaveType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveType.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<LeaveType, LeaveType.Builder> implements LeaveTypeOrBuilder {
    public Builder() {
      super(LeaveType.getSharedDefaultInstance());
    }

    @Override
    public int getCode() {
      return instance.getCode();
    }

    public Builder setCode(int value) {
      copyOnWrite();
      instance.setCode(value);
      return this;
    }

    @Override
    public String getName() {
      return instance.getName();
    }

    @Override
    public ByteString getNameBytes() {
      return instance.getNameBytes();
    }

    public Builder setName(String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }

    @Override
    public int getAttachmentUploadTypeValue() {
      return instance.getAttachmentUploadTypeValue();
    }

    @Override
    public AttachmentUploadType getAttachmentUploadType() {
      return instance.getAttachmentUploadType();
    }

    public Builder setAttachmentUploadType(AttachmentUploadType value) {
      copyOnWrite();
      instance.setAttachmentUploadType(value);
      return this;
    }

    @Override
    public int getNoteMaxCharacterLimit() {
      return instance.getNoteMaxCharacterLimit();
    }

    public Builder setNoteMaxCharacterLimit(int value) {
      copyOnWrite();
      instance.setNoteMaxCharacterLimit(value);
      return this;
    }

    @Override
    public boolean getIsRequired() {
      return instance.getIsRequired();
    }

    public Builder setIsRequired(boolean value) {
      copyOnWrite();
      instance.setIsRequired(value);
      return this;
    }

    @Override
    public int getAttachmentMinDay() {
      return instance.getAttachmentMinDay();
    }

    public Builder setAttachmentMinDay(int value) {
      copyOnWrite();
      instance.setAttachmentMinDay(value);
      return this;
    }

    @Override
    public int getAllowedDaysInPast() {
      return instance.getAllowedDaysInPast();
    }

    public Builder setAllowedDaysInPast(int value) {
      copyOnWrite();
      instance.setAllowedDaysInPast(value);
      return this;
    }
  }
}
