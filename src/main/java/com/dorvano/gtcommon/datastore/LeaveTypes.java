package com.dorvano.gtcommon.datastore;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import leave.LeaveTypeOrBuilder;

public final class LeaveTypes extends GeneratedMessageLite<LeaveTypes, LeaveTypes.Builder> implements MessageLiteOrBuilder {
  private static final LeaveTypes DEFAULT_INSTANCE;
  public static final int LEAVETYPES_FIELD_NUMBER = 1;
  private static volatile Parser<LeaveTypes> PARSER;
  private Internal.ProtobufList<LeaveType> leaveTypes_;

  static {
    LeaveTypes instance = new LeaveTypes();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(LeaveTypes.class, instance);
  }

  private LeaveTypes() {
    super();
    this.leaveTypes_ = GeneratedMessageLite.emptyProtobufList();
  }

  public static void applyAddAllLeaveTypes(LeaveTypes message, ArrayList values) {
    message.addAllLeaveTypes(values);
  }

  private void addAllLeaveTypes(Iterable<? extends LeaveType> values) {
    this.ensureLeaveTypesIsMutable();
    AbstractMessageLite.addAll(values, this.leaveTypes_);
  }

  private void addLeaveTypes(LeaveType value) {
    value.getClass();
    this.ensureLeaveTypesIsMutable();
    this.leaveTypes_.add(value);
  }

  public static void applyClearLeaveTypes(LeaveTypes classGenerateLeaveTypes) {
    classGenerateLeaveTypes.clearLeaveTypes();
  }

  public static LeaveTypes getSharedDefaultInstance() {
    return LeaveTypes.DEFAULT_INSTANCE;
  }

  private void clearLeaveTypes() {
    this.leaveTypes_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void ensureLeaveTypesIsMutable() {
    Internal.ProtobufList<LeaveType> list = this.leaveTypes_;
    boolean modifiable = list.isModifiable();
    if(!modifiable) {
      this.leaveTypes_ = GeneratedMessageLite.mutableCopy(list);
    }
  }

  public static LeaveTypes getDefaultInstance() {
    return LeaveTypes.DEFAULT_INSTANCE;
  }

  public static LeaveTypes.Builder newBuilder() {
    return (LeaveTypes.Builder)LeaveTypes.DEFAULT_INSTANCE.createBuilder();
  }

  public static LeaveTypes parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(LeaveTypes.DEFAULT_INSTANCE, input);
  }

  public static LeaveTypes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, data);
  }

  public static Parser<LeaveTypes> parser() {
    return LeaveTypes.DEFAULT_INSTANCE.getParserForType();
  }

  private void removeLeaveTypes(int index) {
    this.ensureLeaveTypesIsMutable();
    this.leaveTypes_.remove(index);
  }

  private void setLeaveTypes(int index, LeaveType value) {
    value.getClass();
    this.ensureLeaveTypesIsMutable();
    this.leaveTypes_.set(index, value);
  }

  // Answers the protobuf runtime's requests, selected by the ordinal of the requested operation.
  @Override  // com.google.protobuf.GeneratedMessageLite
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    Parser<LeaveTypes> parser;
    switch(method.ordinal()) {
      case 0: {
        return (byte)1;
      }
      case 1: {
        return null;
      }
      case 2: {
        return GeneratedMessageLite.newMessageInfo(LeaveTypes.DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001B", new Object[]{"leaveTypes_", LeaveType.class});
      }
      case 3: {
        return new LeaveTypes();
      }
      case 4: {
        return new LeaveTypes.Builder();
      }
      case 5: {
        return LeaveTypes.DEFAULT_INSTANCE;
      }
      case 6: {
        parser = LeaveTypes.PARSER;
        if(parser == null) {
          synchronized(LeaveTypes.class) {
            parser = LeaveTypes.PARSER;
            if(parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(LeaveTypes.DEFAULT_INSTANCE);
              LeaveTypes.PARSER = parser;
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

  public LeaveType getLeaveTypes(int index) {
    return this.leaveTypes_.get(index);
  }

  public int getLeaveTypesCount() {
    return this.leaveTypes_.size();
  }

  public List<LeaveType> getLeaveTypesList() {
    return this.leaveTypes_;
  }

  public LeaveTypeOrBuilder getLeaveTypesOrBuilder(int index) {
    return this.leaveTypes_.get(index);
  }

  public List<? extends LeaveTypeOrBuilder> getLeaveTypesOrBuilderList() {
    return this.leaveTypes_;
  }

  public static LeaveTypes.Builder newBuilder(LeaveTypes prototype) {
    return (LeaveTypes.Builder)LeaveTypes.DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LeaveTypes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(LeaveTypes.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LeaveTypes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LeaveTypes parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, data);
  }

  private void addLeaveTypes(int index, LeaveType value) {
    value.getClass();
    this.ensureLeaveTypesIsMutable();
    this.leaveTypes_.add(index, value);
  }

  public static LeaveTypes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LeaveTypes parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, data);
  }

  public static LeaveTypes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LeaveTypes parseFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, input);
  }

  public static LeaveTypes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LeaveTypes parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, input);
  }

  public static LeaveTypes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseFrom(LeaveTypes.DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static final class Builder extends GeneratedMessageLite.Builder<LeaveTypes, LeaveTypes.Builder> implements MessageLiteOrBuilder {
    public Builder() {
      super(LeaveTypes.getSharedDefaultInstance());
    }

    public Builder addAllLeaveTypes(Iterable<? extends LeaveType> values) {
      copyOnWrite();
      instance.addAllLeaveTypes(values);
      return this;
    }

    public Builder clearLeaveTypes() {
      copyOnWrite();
      instance.clearLeaveTypes();
      return this;
    }
  }
}
