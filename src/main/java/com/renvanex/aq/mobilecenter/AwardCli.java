package com.renvanex.aq.mobilecenter;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class AwardCli {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_award_cli_ReqJoin_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_award_cli_ReqJoin_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_award_cli_RespJoin_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_award_cli_RespJoin_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_award_cli_HeartBeat_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_award_cli_HeartBeat_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_award_cli_ReqAwardInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_award_cli_ReqAwardInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_award_cli_RespAwardInfo_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_award_cli_RespAwardInfo_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_award_cli_ReqLeave_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_award_cli_ReqLeave_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_award_cli_RespLeave_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_award_cli_RespLeave_fieldAccessorTable;

    private AwardCli() {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public interface ReqJoinOrBuilder extends MessageOrBuilder {

        int getAskid();

        int getClienttype();

        int getOsver();

        int getIp();

        int getChannelid();

        ByteString getIdentify();
    }

    public static final class ReqJoin extends GeneratedMessageV3 implements ReqJoinOrBuilder {
        private static final Parser<ReqJoin> PARSER = new AbstractParser<ReqJoin>() {
            public ReqJoin parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqJoin(input, extensionRegistry);
            }
        };
        public static final int ASKID_FIELD_NUMBER = 1;
        public static final int CHANNELID_FIELD_NUMBER = 5;
        public static final int CLIENTTYPE_FIELD_NUMBER = 2;
        public static final int IDENTIFY_FIELD_NUMBER = 6;
        public static final int IP_FIELD_NUMBER = 4;
        public static final int OSVER_FIELD_NUMBER = 3;
        private static final ReqJoin DEFAULT_INSTANCE = new ReqJoin();
        private static final long serialVersionUID = 0L;
        private int askid_;
        private int channelid_;
        private int clienttype_;
        private ByteString identify_;
        private int ip_;
        private byte memoizedIsInitialized = -1;
        private int osver_;

        private ReqJoin(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ReqJoin() {
            this.askid_ = 0;
            this.clienttype_ = 0;
            this.osver_ = 0;
            this.ip_ = 0;
            this.channelid_ = 0;
            this.identify_ = ByteString.EMPTY;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ReqJoin(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.askid_ = input.readInt32();
                    } else if (tag == 16) {
                        this.clienttype_ = input.readInt32();
                    } else if (tag == 24) {
                        this.osver_ = input.readInt32();
                    } else if (tag == 32) {
                        this.ip_ = input.readInt32();
                    } else if (tag == 40) {
                        this.channelid_ = input.readInt32();
                    } else if (tag == 50) {
                        this.identify_ = input.readBytes();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AwardCli.internal_static_award_cli_ReqJoin_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AwardCli.internal_static_award_cli_ReqJoin_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqJoin.class, Builder.class);
        }

        public int getAskid() {
            return this.askid_;
        }

        public int getClienttype() {
            return this.clienttype_;
        }

        public int getOsver() {
            return this.osver_;
        }

        public int getIp() {
            return this.ip_;
        }

        public int getChannelid() {
            return this.channelid_;
        }

        public ByteString getIdentify() {
            return this.identify_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.askid_ != 0) {
                output.writeInt32(1, this.askid_);
            }
            if (this.clienttype_ != 0) {
                output.writeInt32(2, this.clienttype_);
            }
            if (this.osver_ != 0) {
                output.writeInt32(3, this.osver_);
            }
            if (this.ip_ != 0) {
                output.writeInt32(4, this.ip_);
            }
            if (this.channelid_ != 0) {
                output.writeInt32(5, this.channelid_);
            }
            if (!this.identify_.isEmpty()) {
                output.writeBytes(6, this.identify_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.askid_ != 0) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.askid_);
            }
            if (this.clienttype_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.clienttype_);
            }
            if (this.osver_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.osver_);
            }
            if (this.ip_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.ip_);
            }
            if (this.channelid_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, this.channelid_);
            }
            if (!this.identify_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(6, this.identify_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqJoin)) {
                return super.equals(obj);
            }
            ReqJoin other = (ReqJoin) obj;
            if (getAskid() == other.getAskid() && getClienttype() == other.getClienttype() && getOsver() == other.getOsver() && getIp() == other.getIp() && getChannelid() == other.getChannelid() && getIdentify().equals(other.getIdentify())) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            return this.memoizedHashCode = (((((((((((((779 + getDescriptorForType().hashCode()) * 37 + 1) * 53 + getAskid())
                    * 37 + 2) * 53 + getClienttype()) * 37 + 3) * 53 + getOsver()) * 37 + 4) * 53 + getIp()) * 37 + 5)
                    * 53 + getChannelid()) * 37 + 6) * 53 + getIdentify().hashCode()) * 29 + this.unknownFields.hashCode();
        }

        public static ReqJoin parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReqJoin) PARSER.parseFrom(data);
        }

        public static ReqJoin parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqJoin) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqJoin parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReqJoin) PARSER.parseFrom(data);
        }

        public static ReqJoin parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqJoin) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqJoin parseFrom(InputStream input) throws IOException {
            return (ReqJoin) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqJoin parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqJoin) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqJoin parseDelimitedFrom(InputStream input) throws IOException {
            return (ReqJoin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqJoin parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqJoin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqJoin parseFrom(CodedInputStream input) throws IOException {
            return (ReqJoin) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqJoin parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqJoin) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqJoin prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static ReqJoin getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqJoin> parser() {
            return PARSER;
        }

        public Parser<ReqJoin> getParserForType() {
            return PARSER;
        }

        public ReqJoin getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ReqJoinOrBuilder {
            private int askid_;
            private int channelid_;
            private int clienttype_;
            private ByteString identify_;
            private int ip_;
            private int osver_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AwardCli.internal_static_award_cli_ReqJoin_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AwardCli.internal_static_award_cli_ReqJoin_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqJoin.class, Builder.class);
            }

            private Builder() {
                this.identify_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.identify_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean str = ReqJoin.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.askid_ = 0;
                this.clienttype_ = 0;
                this.osver_ = 0;
                this.ip_ = 0;
                this.channelid_ = 0;
                this.identify_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AwardCli.internal_static_award_cli_ReqJoin_descriptor;
            }

            public ReqJoin getDefaultInstanceForType() {
                return ReqJoin.getDefaultInstance();
            }

            public ReqJoin build() {
                ReqJoin result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public ReqJoin buildPartial() {
                ReqJoin result = new ReqJoin(this);
                result.askid_ = this.askid_;
                result.clienttype_ = this.clienttype_;
                result.osver_ = this.osver_;
                result.ip_ = this.ip_;
                result.channelid_ = this.channelid_;
                result.identify_ = this.identify_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReqJoin) {
                    return mergeFrom((ReqJoin) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReqJoin other) {
                if (other == ReqJoin.getDefaultInstance()) {
                    return this;
                }
                if (other.getAskid() != 0) {
                    setAskid(other.getAskid());
                }
                if (other.getClienttype() != 0) {
                    setClienttype(other.getClienttype());
                }
                if (other.getOsver() != 0) {
                    setOsver(other.getOsver());
                }
                if (other.getIp() != 0) {
                    setIp(other.getIp());
                }
                if (other.getChannelid() != 0) {
                    setChannelid(other.getChannelid());
                }
                if (other.getIdentify() != ByteString.EMPTY) {
                    setIdentify(other.getIdentify());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqJoin parsedMessage = null;
                try {
                    parsedMessage = (ReqJoin) ReqJoin.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReqJoin) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getAskid() {
                return this.askid_;
            }

            public Builder setAskid(int value) {
                this.askid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAskid() {
                this.askid_ = 0;
                onChanged();
                return this;
            }

            public int getClienttype() {
                return this.clienttype_;
            }

            public Builder setClienttype(int value) {
                this.clienttype_ = value;
                onChanged();
                return this;
            }

            public Builder clearClienttype() {
                this.clienttype_ = 0;
                onChanged();
                return this;
            }

            public int getOsver() {
                return this.osver_;
            }

            public Builder setOsver(int value) {
                this.osver_ = value;
                onChanged();
                return this;
            }

            public Builder clearOsver() {
                this.osver_ = 0;
                onChanged();
                return this;
            }

            public int getIp() {
                return this.ip_;
            }

            public Builder setIp(int value) {
                this.ip_ = value;
                onChanged();
                return this;
            }

            public Builder clearIp() {
                this.ip_ = 0;
                onChanged();
                return this;
            }

            public int getChannelid() {
                return this.channelid_;
            }

            public Builder setChannelid(int value) {
                this.channelid_ = value;
                onChanged();
                return this;
            }

            public Builder clearChannelid() {
                this.channelid_ = 0;
                onChanged();
                return this;
            }

            public ByteString getIdentify() {
                return this.identify_;
            }

            public Builder setIdentify(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.identify_ = value;
                onChanged();
                return this;
            }

            public Builder clearIdentify() {
                this.identify_ = ReqJoin.getDefaultInstance().getIdentify();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface RespJoinOrBuilder extends MessageOrBuilder {

        int getFlagValue();

        RespJoin.Flag getFlag();

        int getInAppid();

        int getAskid();

        int getAppid();
    }

    public static final class RespJoin extends GeneratedMessageV3 implements RespJoinOrBuilder {
        private static final Parser<RespJoin> PARSER = new AbstractParser<RespJoin>() {
            public RespJoin parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RespJoin(input, extensionRegistry);
            }
        };
        public static final int APPID_FIELD_NUMBER = 4;
        public static final int ASKID_FIELD_NUMBER = 3;
        public static final int FLAG_FIELD_NUMBER = 1;
        public static final int IN_APPID_FIELD_NUMBER = 2;
        private static final RespJoin DEFAULT_INSTANCE = new RespJoin();
        private static final long serialVersionUID = 0;
        private int appid_;
        private int askid_;
        private int flag_;
        private int inAppid_;
        private byte memoizedIsInitialized = (byte) -1;

        public enum Flag implements ProtocolMessageEnum {
            kSuccess(0),
            kSendFail(1),
            kTimeout(2),
            kErr(3),
            kConflict(4),
            UNRECOGNIZED(-1);
            
            public static final int kConflict_VALUE = 4;
            public static final int kErr_VALUE = 3;
            public static final int kSendFail_VALUE = 1;
            public static final int kSuccess_VALUE = 0;
            public static final int kTimeout_VALUE = 2;
            private static final Internal.EnumLiteMap<Flag> internalValueMap;
            private static final Flag[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Flag>() {
                    public Flag findValueByNumber(int number) {
                        return Flag.forNumber(number);
                    }
                };
                VALUES = values();
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Flag valueOf(int value) {
                return forNumber(value);
            }

            public static Flag forNumber(int value) {
                switch (value) {
                    case 0:
                        return kSuccess;
                    case 1:
                        return kSendFail;
                    case 2:
                        return kTimeout;
                    case 3:
                        return kErr;
                    case 4:
                        return kConflict;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Flag> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) RespJoin.getDescriptor().getEnumTypes().get(0);
            }

            public static Flag valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                } else {
                    return VALUES[desc.getIndex()];
                }
            }

            private Flag(int value) {
                this.value = value;
            }
        }

        private RespJoin(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RespJoin() {
            this.flag_ = 0;
            this.inAppid_ = 0;
            this.askid_ = 0;
            this.appid_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private RespJoin(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.flag_ = input.readEnum();
                    } else if (tag == 16) {
                        this.inAppid_ = input.readInt32();
                    } else if (tag == 24) {
                        this.askid_ = input.readInt32();
                    } else if (tag == 32) {
                        this.appid_ = input.readInt32();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AwardCli.internal_static_award_cli_RespJoin_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AwardCli.internal_static_award_cli_RespJoin_fieldAccessorTable.ensureFieldAccessorsInitialized(RespJoin.class, Builder.class);
        }

        public int getFlagValue() {
            return this.flag_;
        }

        public Flag getFlag() {
            Flag result = Flag.valueOf(this.flag_);
            return result == null ? Flag.UNRECOGNIZED : result;
        }

        public int getInAppid() {
            return this.inAppid_;
        }

        public int getAskid() {
            return this.askid_;
        }

        public int getAppid() {
            return this.appid_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.flag_ != Flag.kSuccess.getNumber()) {
                output.writeEnum(1, this.flag_);
            }
            if (this.inAppid_ != 0) {
                output.writeInt32(2, this.inAppid_);
            }
            if (this.askid_ != 0) {
                output.writeInt32(3, this.askid_);
            }
            if (this.appid_ != 0) {
                output.writeInt32(4, this.appid_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.flag_ != Flag.kSuccess.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.flag_);
            }
            if (this.inAppid_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.inAppid_);
            }
            if (this.askid_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.askid_);
            }
            if (this.appid_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.appid_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RespJoin)) {
                return super.equals(obj);
            }
            RespJoin other = (RespJoin) obj;
            if (this.flag_ == other.flag_ && getInAppid() == other.getInAppid() && getAskid() == other.getAskid() && getAppid() == other.getAppid()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            return this.memoizedHashCode = (((((((((779 + getDescriptorForType().hashCode()) * 37 + 1) * 53 + this.flag_) * 37 + 2)
                    * 53 + getInAppid()) * 37 + 3) * 53 + getAskid()) * 37 + 4) * 53 + getAppid()) * 29
                    + this.unknownFields.hashCode();
        }

        public static RespJoin parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RespJoin) PARSER.parseFrom(data);
        }

        public static RespJoin parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RespJoin) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespJoin parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RespJoin) PARSER.parseFrom(data);
        }

        public static RespJoin parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RespJoin) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespJoin parseFrom(InputStream input) throws IOException {
            return (RespJoin) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespJoin parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespJoin) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespJoin parseDelimitedFrom(InputStream input) throws IOException {
            return (RespJoin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RespJoin parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespJoin) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespJoin parseFrom(CodedInputStream input) throws IOException {
            return (RespJoin) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespJoin parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespJoin) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RespJoin prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static RespJoin getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RespJoin> parser() {
            return PARSER;
        }

        public Parser<RespJoin> getParserForType() {
            return PARSER;
        }

        public RespJoin getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements RespJoinOrBuilder {
            private int appid_;
            private int askid_;
            private int flag_;
            private int inAppid_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AwardCli.internal_static_award_cli_RespJoin_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AwardCli.internal_static_award_cli_RespJoin_fieldAccessorTable.ensureFieldAccessorsInitialized(RespJoin.class, Builder.class);
            }

            private Builder() {
                this.flag_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.flag_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean str = RespJoin.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.flag_ = 0;
                this.inAppid_ = 0;
                this.askid_ = 0;
                this.appid_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AwardCli.internal_static_award_cli_RespJoin_descriptor;
            }

            public RespJoin getDefaultInstanceForType() {
                return RespJoin.getDefaultInstance();
            }

            public RespJoin build() {
                RespJoin result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public RespJoin buildPartial() {
                RespJoin result = new RespJoin(this);
                result.flag_ = this.flag_;
                result.inAppid_ = this.inAppid_;
                result.askid_ = this.askid_;
                result.appid_ = this.appid_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RespJoin) {
                    return mergeFrom((RespJoin) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RespJoin other) {
                if (other == RespJoin.getDefaultInstance()) {
                    return this;
                }
                if (other.flag_ != 0) {
                    setFlagValue(other.getFlagValue());
                }
                if (other.getInAppid() != 0) {
                    setInAppid(other.getInAppid());
                }
                if (other.getAskid() != 0) {
                    setAskid(other.getAskid());
                }
                if (other.getAppid() != 0) {
                    setAppid(other.getAppid());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RespJoin parsedMessage = null;
                try {
                    parsedMessage = (RespJoin) RespJoin.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RespJoin) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getFlagValue() {
                return this.flag_;
            }

            public Builder setFlagValue(int value) {
                this.flag_ = value;
                onChanged();
                return this;
            }

            public Flag getFlag() {
                Flag result = Flag.valueOf(this.flag_);
                return result == null ? Flag.UNRECOGNIZED : result;
            }

            public Builder setFlag(Flag value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.flag_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearFlag() {
                this.flag_ = 0;
                onChanged();
                return this;
            }

            public int getInAppid() {
                return this.inAppid_;
            }

            public Builder setInAppid(int value) {
                this.inAppid_ = value;
                onChanged();
                return this;
            }

            public Builder clearInAppid() {
                this.inAppid_ = 0;
                onChanged();
                return this;
            }

            public int getAskid() {
                return this.askid_;
            }

            public Builder setAskid(int value) {
                this.askid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAskid() {
                this.askid_ = 0;
                onChanged();
                return this;
            }

            public int getAppid() {
                return this.appid_;
            }

            public Builder setAppid(int value) {
                this.appid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAppid() {
                this.appid_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface HeartBeatOrBuilder extends MessageOrBuilder {

        long getClientTime();
    }

    public static final class HeartBeat extends GeneratedMessageV3 implements HeartBeatOrBuilder {
        private static final Parser<HeartBeat> PARSER = new AbstractParser<HeartBeat>() {
            public HeartBeat parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new HeartBeat(input, extensionRegistry);
            }
        };
        public static final int CLIENT_TIME_FIELD_NUMBER = 1;
        private static final HeartBeat DEFAULT_INSTANCE = new HeartBeat();
        private static final long serialVersionUID = 0;
        private long clientTime_;
        private byte memoizedIsInitialized = (byte) -1;

        private HeartBeat(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private HeartBeat() {
            this.clientTime_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private HeartBeat(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.clientTime_ = input.readInt64();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AwardCli.internal_static_award_cli_HeartBeat_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AwardCli.internal_static_award_cli_HeartBeat_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartBeat.class, Builder.class);
        }

        public long getClientTime() {
            return this.clientTime_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.clientTime_ != 0) {
                output.writeInt64(1, this.clientTime_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.clientTime_ != 0) {
                size = 0 + CodedOutputStream.computeInt64Size(1, this.clientTime_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof HeartBeat)) {
                return super.equals(obj);
            }
            HeartBeat other = (HeartBeat) obj;
            if (getClientTime() != other.getClientTime()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            return this.memoizedHashCode = (((779 + getDescriptorForType().hashCode()) * 37 + 1) * 53
                    + Internal.hashLong(getClientTime())) * 29 + this.unknownFields.hashCode();
        }

        public static HeartBeat parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (HeartBeat) PARSER.parseFrom(data);
        }

        public static HeartBeat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeat) PARSER.parseFrom(data, extensionRegistry);
        }

        public static HeartBeat parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (HeartBeat) PARSER.parseFrom(data);
        }

        public static HeartBeat parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (HeartBeat) PARSER.parseFrom(data, extensionRegistry);
        }

        public static HeartBeat parseFrom(InputStream input) throws IOException {
            return (HeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static HeartBeat parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static HeartBeat parseDelimitedFrom(InputStream input) throws IOException {
            return (HeartBeat) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static HeartBeat parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeat) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static HeartBeat parseFrom(CodedInputStream input) throws IOException {
            return (HeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static HeartBeat parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (HeartBeat) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(HeartBeat prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static HeartBeat getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<HeartBeat> parser() {
            return PARSER;
        }

        public Parser<HeartBeat> getParserForType() {
            return PARSER;
        }

        public HeartBeat getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements HeartBeatOrBuilder {
            private long clientTime_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AwardCli.internal_static_award_cli_HeartBeat_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AwardCli.internal_static_award_cli_HeartBeat_fieldAccessorTable.ensureFieldAccessorsInitialized(HeartBeat.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean str = HeartBeat.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.clientTime_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AwardCli.internal_static_award_cli_HeartBeat_descriptor;
            }

            public HeartBeat getDefaultInstanceForType() {
                return HeartBeat.getDefaultInstance();
            }

            public HeartBeat build() {
                HeartBeat result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public HeartBeat buildPartial() {
                HeartBeat result = new HeartBeat(this);
                result.clientTime_ = this.clientTime_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof HeartBeat) {
                    return mergeFrom((HeartBeat) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(HeartBeat other) {
                if (other == HeartBeat.getDefaultInstance()) {
                    return this;
                }
                if (other.getClientTime() != 0) {
                    setClientTime(other.getClientTime());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                HeartBeat parsedMessage = null;
                try {
                    parsedMessage = (HeartBeat) HeartBeat.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (HeartBeat) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public long getClientTime() {
                return this.clientTime_;
            }

            public Builder setClientTime(long value) {
                this.clientTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearClientTime() {
                this.clientTime_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface ReqAwardInfoOrBuilder extends MessageOrBuilder {

        int getAskid();

        int getType();

        int getGameid();

        ByteString getData();
    }

    public static final class ReqAwardInfo extends GeneratedMessageV3 implements ReqAwardInfoOrBuilder {
        private static final Parser<ReqAwardInfo> PARSER = new AbstractParser<ReqAwardInfo>() {
            public ReqAwardInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqAwardInfo(input, extensionRegistry);
            }
        };
        public static final int ASKID_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 4;
        public static final int GAMEID_FIELD_NUMBER = 3;
        public static final int TYPE_FIELD_NUMBER = 2;
        private static final ReqAwardInfo DEFAULT_INSTANCE = new ReqAwardInfo();
        private static final long serialVersionUID = 0;
        private int askid_;
        private ByteString data_;
        private int gameid_;
        private byte memoizedIsInitialized = (byte) -1;
        private int type_;

        private ReqAwardInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ReqAwardInfo() {
            this.askid_ = 0;
            this.type_ = 0;
            this.gameid_ = 0;
            this.data_ = ByteString.EMPTY;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ReqAwardInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.askid_ = input.readInt32();
                    } else if (tag == 16) {
                        this.type_ = input.readInt32();
                    } else if (tag == 24) {
                        this.gameid_ = input.readInt32();
                    } else if (tag == 34) {
                        this.data_ = input.readBytes();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AwardCli.internal_static_award_cli_ReqAwardInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AwardCli.internal_static_award_cli_ReqAwardInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqAwardInfo.class, Builder.class);
        }

        public int getAskid() {
            return this.askid_;
        }

        public int getType() {
            return this.type_;
        }

        public int getGameid() {
            return this.gameid_;
        }

        public ByteString getData() {
            return this.data_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.askid_ != 0) {
                output.writeInt32(1, this.askid_);
            }
            if (this.type_ != 0) {
                output.writeInt32(2, this.type_);
            }
            if (this.gameid_ != 0) {
                output.writeInt32(3, this.gameid_);
            }
            if (!this.data_.isEmpty()) {
                output.writeBytes(4, this.data_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.askid_ != 0) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.askid_);
            }
            if (this.type_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.type_);
            }
            if (this.gameid_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.gameid_);
            }
            if (!this.data_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(4, this.data_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqAwardInfo)) {
                return super.equals(obj);
            }
            ReqAwardInfo other = (ReqAwardInfo) obj;
            if (getAskid() == other.getAskid() && getType() == other.getType() && getGameid() == other.getGameid() && getData().equals(other.getData())) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            return this.memoizedHashCode = (((((((((779 + getDescriptorForType().hashCode()) * 37 + 1) * 53 + getAskid())
                    * 37 + 2) * 53 + getType()) * 37 + 3) * 53 + getGameid()) * 37 + 4) * 53 + getData().hashCode())
                    * 29 + this.unknownFields.hashCode();
        }

        public static ReqAwardInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReqAwardInfo) PARSER.parseFrom(data);
        }

        public static ReqAwardInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqAwardInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqAwardInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReqAwardInfo) PARSER.parseFrom(data);
        }

        public static ReqAwardInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqAwardInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqAwardInfo parseFrom(InputStream input) throws IOException {
            return (ReqAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqAwardInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqAwardInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (ReqAwardInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqAwardInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqAwardInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqAwardInfo parseFrom(CodedInputStream input) throws IOException {
            return (ReqAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqAwardInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqAwardInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static ReqAwardInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqAwardInfo> parser() {
            return PARSER;
        }

        public Parser<ReqAwardInfo> getParserForType() {
            return PARSER;
        }

        public ReqAwardInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ReqAwardInfoOrBuilder {
            private int askid_;
            private ByteString data_;
            private int gameid_;
            private int type_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AwardCli.internal_static_award_cli_ReqAwardInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AwardCli.internal_static_award_cli_ReqAwardInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqAwardInfo.class, Builder.class);
            }

            private Builder() {
                this.data_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.data_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean str = ReqAwardInfo.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.askid_ = 0;
                this.type_ = 0;
                this.gameid_ = 0;
                this.data_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AwardCli.internal_static_award_cli_ReqAwardInfo_descriptor;
            }

            public ReqAwardInfo getDefaultInstanceForType() {
                return ReqAwardInfo.getDefaultInstance();
            }

            public ReqAwardInfo build() {
                ReqAwardInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public ReqAwardInfo buildPartial() {
                ReqAwardInfo result = new ReqAwardInfo(this);
                result.askid_ = this.askid_;
                result.type_ = this.type_;
                result.gameid_ = this.gameid_;
                result.data_ = this.data_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReqAwardInfo) {
                    return mergeFrom((ReqAwardInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReqAwardInfo other) {
                if (other == ReqAwardInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.getAskid() != 0) {
                    setAskid(other.getAskid());
                }
                if (other.getType() != 0) {
                    setType(other.getType());
                }
                if (other.getGameid() != 0) {
                    setGameid(other.getGameid());
                }
                if (other.getData() != ByteString.EMPTY) {
                    setData(other.getData());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqAwardInfo parsedMessage = null;
                try {
                    parsedMessage = (ReqAwardInfo) ReqAwardInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReqAwardInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getAskid() {
                return this.askid_;
            }

            public Builder setAskid(int value) {
                this.askid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAskid() {
                this.askid_ = 0;
                onChanged();
                return this;
            }

            public int getType() {
                return this.type_;
            }

            public Builder setType(int value) {
                this.type_ = value;
                onChanged();
                return this;
            }

            public Builder clearType() {
                this.type_ = 0;
                onChanged();
                return this;
            }

            public int getGameid() {
                return this.gameid_;
            }

            public Builder setGameid(int value) {
                this.gameid_ = value;
                onChanged();
                return this;
            }

            public Builder clearGameid() {
                this.gameid_ = 0;
                onChanged();
                return this;
            }

            public ByteString getData() {
                return this.data_;
            }

            public Builder setData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.data_ = value;
                onChanged();
                return this;
            }

            public Builder clearData() {
                this.data_ = ReqAwardInfo.getDefaultInstance().getData();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface RespAwardInfoOrBuilder extends MessageOrBuilder {

        int getFlagValue();

        RespAwardInfo.Flag getFlag();

        int getAskid();

        int getJf();

        int getSr();

        ByteString getData();

        ByteString getMsg();

        boolean getEof();
    }

    public static final class RespAwardInfo extends GeneratedMessageV3 implements RespAwardInfoOrBuilder {
        private static final Parser<RespAwardInfo> PARSER = new AbstractParser<RespAwardInfo>() {
            public RespAwardInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RespAwardInfo(input, extensionRegistry);
            }
        };
        public static final int ASKID_FIELD_NUMBER = 2;
        public static final int DATA_FIELD_NUMBER = 5;
        public static final int EOF_FIELD_NUMBER = 7;
        public static final int FLAG_FIELD_NUMBER = 1;
        public static final int JF_FIELD_NUMBER = 3;
        public static final int MSG_FIELD_NUMBER = 6;
        public static final int SR_FIELD_NUMBER = 4;
        private static final RespAwardInfo DEFAULT_INSTANCE = new RespAwardInfo();
        private static final long serialVersionUID = 0;
        private int askid_;
        private ByteString data_;
        private boolean eof_;
        private int flag_;
        private int jf_;
        private ByteString msg_;
        private byte memoizedIsInitialized = (byte) -1;
        private int sr_;

        public enum Flag implements ProtocolMessageEnum {
            kSuccess(0),
            kPlayerNotExit(1),
            kTypeInvalid(2),
            kSendFail(3),
            kTimeout(4),
            kErr(5),
            kPropSendFail(6),
            kPropTimeout(7),
            kPropErr(8),
            UNRECOGNIZED(-1);
            
            public static final int kErr_VALUE = 5;
            public static final int kPlayerNotExit_VALUE = 1;
            public static final int kPropErr_VALUE = 8;
            public static final int kPropSendFail_VALUE = 6;
            public static final int kPropTimeout_VALUE = 7;
            public static final int kSendFail_VALUE = 3;
            public static final int kSuccess_VALUE = 0;
            public static final int kTimeout_VALUE = 4;
            public static final int kTypeInvalid_VALUE = 2;
            private static final Internal.EnumLiteMap<Flag> internalValueMap;
            private static final Flag[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Flag>() {
                    public Flag findValueByNumber(int number) {
                        return Flag.forNumber(number);
                    }
                };
                VALUES = values();
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Flag valueOf(int value) {
                return forNumber(value);
            }

            public static Flag forNumber(int value) {
                switch (value) {
                    case 0:
                        return kSuccess;
                    case 1:
                        return kPlayerNotExit;
                    case 2:
                        return kTypeInvalid;
                    case 3:
                        return kSendFail;
                    case 4:
                        return kTimeout;
                    case 5:
                        return kErr;
                    case 6:
                        return kPropSendFail;
                    case 7:
                        return kPropTimeout;
                    case 8:
                        return kPropErr;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Flag> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) RespAwardInfo.getDescriptor().getEnumTypes().get(0);
            }

            public static Flag valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                } else {
                    return VALUES[desc.getIndex()];
                }
            }

            private Flag(int value) {
                this.value = value;
            }
        }

        private RespAwardInfo(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RespAwardInfo() {
            this.flag_ = 0;
            this.askid_ = 0;
            this.jf_ = 0;
            this.sr_ = 0;
            this.data_ = ByteString.EMPTY;
            this.msg_ = ByteString.EMPTY;
            this.eof_ = false;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private RespAwardInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.flag_ = input.readEnum();
                    } else if (tag == 16) {
                        this.askid_ = input.readInt32();
                    } else if (tag == 24) {
                        this.jf_ = input.readInt32();
                    } else if (tag == 32) {
                        this.sr_ = input.readInt32();
                    } else if (tag == 42) {
                        this.data_ = input.readBytes();
                    } else if (tag == 50) {
                        this.msg_ = input.readBytes();
                    } else if (tag == 56) {
                        this.eof_ = input.readBool();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AwardCli.internal_static_award_cli_RespAwardInfo_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AwardCli.internal_static_award_cli_RespAwardInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RespAwardInfo.class, Builder.class);
        }

        public int getFlagValue() {
            return this.flag_;
        }

        public Flag getFlag() {
            Flag result = Flag.valueOf(this.flag_);
            return result == null ? Flag.UNRECOGNIZED : result;
        }

        public int getAskid() {
            return this.askid_;
        }

        public int getJf() {
            return this.jf_;
        }

        public int getSr() {
            return this.sr_;
        }

        public ByteString getData() {
            return this.data_;
        }

        public ByteString getMsg() {
            return this.msg_;
        }

        public boolean getEof() {
            return this.eof_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.flag_ != Flag.kSuccess.getNumber()) {
                output.writeEnum(1, this.flag_);
            }
            if (this.askid_ != 0) {
                output.writeInt32(2, this.askid_);
            }
            if (this.jf_ != 0) {
                output.writeInt32(3, this.jf_);
            }
            if (this.sr_ != 0) {
                output.writeInt32(4, this.sr_);
            }
            if (!this.data_.isEmpty()) {
                output.writeBytes(5, this.data_);
            }
            if (!this.msg_.isEmpty()) {
                output.writeBytes(6, this.msg_);
            }
            if (this.eof_) {
                output.writeBool(7, this.eof_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.flag_ != Flag.kSuccess.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.flag_);
            }
            if (this.askid_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.askid_);
            }
            if (this.jf_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.jf_);
            }
            if (this.sr_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.sr_);
            }
            if (!this.data_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(5, this.data_);
            }
            if (!this.msg_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(6, this.msg_);
            }
            if (this.eof_) {
                size += CodedOutputStream.computeBoolSize(7, this.eof_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RespAwardInfo)) {
                return super.equals(obj);
            }
            RespAwardInfo other = (RespAwardInfo) obj;
            if (this.flag_ == other.flag_ && getAskid() == other.getAskid() && getJf() == other.getJf() && getSr() == other.getSr() && getData().equals(other.getData()) && getMsg().equals(other.getMsg()) && getEof() == other.getEof()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            return this.memoizedHashCode = (((((((((((((((779 + getDescriptorForType().hashCode()) * 37 + 1) * 53 + this.flag_)
                    * 37 + 2) * 53 + getAskid()) * 37 + 3) * 53 + getJf()) * 37 + 4) * 53 + getSr()) * 37 + 5) * 53
                    + getData().hashCode()) * 37 + 6) * 53 + getMsg().hashCode()) * 37 + 7) * 53
                    + Internal.hashBoolean(getEof())) * 29 + this.unknownFields.hashCode();
        }

        public static RespAwardInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RespAwardInfo) PARSER.parseFrom(data);
        }

        public static RespAwardInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RespAwardInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespAwardInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RespAwardInfo) PARSER.parseFrom(data);
        }

        public static RespAwardInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RespAwardInfo) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespAwardInfo parseFrom(InputStream input) throws IOException {
            return (RespAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespAwardInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespAwardInfo parseDelimitedFrom(InputStream input) throws IOException {
            return (RespAwardInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RespAwardInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespAwardInfo) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespAwardInfo parseFrom(CodedInputStream input) throws IOException {
            return (RespAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespAwardInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespAwardInfo) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RespAwardInfo prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static RespAwardInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RespAwardInfo> parser() {
            return PARSER;
        }

        public Parser<RespAwardInfo> getParserForType() {
            return PARSER;
        }

        public RespAwardInfo getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements RespAwardInfoOrBuilder {
            private int askid_;
            private ByteString data_;
            private boolean eof_;
            private int flag_;
            private int jf_;
            private ByteString msg_;
            private int sr_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AwardCli.internal_static_award_cli_RespAwardInfo_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AwardCli.internal_static_award_cli_RespAwardInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(RespAwardInfo.class, Builder.class);
            }

            private Builder() {
                this.flag_ = 0;
                this.data_ = ByteString.EMPTY;
                this.msg_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.flag_ = 0;
                this.data_ = ByteString.EMPTY;
                this.msg_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean str = RespAwardInfo.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.flag_ = 0;
                this.askid_ = 0;
                this.jf_ = 0;
                this.sr_ = 0;
                this.data_ = ByteString.EMPTY;
                this.msg_ = ByteString.EMPTY;
                this.eof_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AwardCli.internal_static_award_cli_RespAwardInfo_descriptor;
            }

            public RespAwardInfo getDefaultInstanceForType() {
                return RespAwardInfo.getDefaultInstance();
            }

            public RespAwardInfo build() {
                RespAwardInfo result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public RespAwardInfo buildPartial() {
                RespAwardInfo result = new RespAwardInfo(this);
                result.flag_ = this.flag_;
                result.askid_ = this.askid_;
                result.jf_ = this.jf_;
                result.sr_ = this.sr_;
                result.data_ = this.data_;
                result.msg_ = this.msg_;
                result.eof_ = this.eof_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RespAwardInfo) {
                    return mergeFrom((RespAwardInfo) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RespAwardInfo other) {
                if (other == RespAwardInfo.getDefaultInstance()) {
                    return this;
                }
                if (other.flag_ != 0) {
                    setFlagValue(other.getFlagValue());
                }
                if (other.getAskid() != 0) {
                    setAskid(other.getAskid());
                }
                if (other.getJf() != 0) {
                    setJf(other.getJf());
                }
                if (other.getSr() != 0) {
                    setSr(other.getSr());
                }
                if (other.getData() != ByteString.EMPTY) {
                    setData(other.getData());
                }
                if (other.getMsg() != ByteString.EMPTY) {
                    setMsg(other.getMsg());
                }
                if (other.getEof()) {
                    setEof(other.getEof());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RespAwardInfo parsedMessage = null;
                try {
                    parsedMessage = (RespAwardInfo) RespAwardInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RespAwardInfo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getFlagValue() {
                return this.flag_;
            }

            public Builder setFlagValue(int value) {
                this.flag_ = value;
                onChanged();
                return this;
            }

            public Flag getFlag() {
                Flag result = Flag.valueOf(this.flag_);
                return result == null ? Flag.UNRECOGNIZED : result;
            }

            public Builder setFlag(Flag value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.flag_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearFlag() {
                this.flag_ = 0;
                onChanged();
                return this;
            }

            public int getAskid() {
                return this.askid_;
            }

            public Builder setAskid(int value) {
                this.askid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAskid() {
                this.askid_ = 0;
                onChanged();
                return this;
            }

            public int getJf() {
                return this.jf_;
            }

            public Builder setJf(int value) {
                this.jf_ = value;
                onChanged();
                return this;
            }

            public Builder clearJf() {
                this.jf_ = 0;
                onChanged();
                return this;
            }

            public int getSr() {
                return this.sr_;
            }

            public Builder setSr(int value) {
                this.sr_ = value;
                onChanged();
                return this;
            }

            public Builder clearSr() {
                this.sr_ = 0;
                onChanged();
                return this;
            }

            public ByteString getData() {
                return this.data_;
            }

            public Builder setData(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.data_ = value;
                onChanged();
                return this;
            }

            public Builder clearData() {
                this.data_ = RespAwardInfo.getDefaultInstance().getData();
                onChanged();
                return this;
            }

            public ByteString getMsg() {
                return this.msg_;
            }

            public Builder setMsg(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.msg_ = value;
                onChanged();
                return this;
            }

            public Builder clearMsg() {
                this.msg_ = RespAwardInfo.getDefaultInstance().getMsg();
                onChanged();
                return this;
            }

            public boolean getEof() {
                return this.eof_;
            }

            public Builder setEof(boolean value) {
                this.eof_ = value;
                onChanged();
                return this;
            }

            public Builder clearEof() {
                this.eof_ = false;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface ReqLeaveOrBuilder extends MessageOrBuilder {

        int getAskid();
    }

    public static final class ReqLeave extends GeneratedMessageV3 implements ReqLeaveOrBuilder {
        private static final Parser<ReqLeave> PARSER = new AbstractParser<ReqLeave>() {
            public ReqLeave parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqLeave(input, extensionRegistry);
            }
        };
        public static final int ASKID_FIELD_NUMBER = 1;
        private static final ReqLeave DEFAULT_INSTANCE = new ReqLeave();
        private static final long serialVersionUID = 0;
        private int askid_;
        private byte memoizedIsInitialized = (byte) -1;

        private ReqLeave(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private ReqLeave() {
            this.askid_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private ReqLeave(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.askid_ = input.readInt32();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AwardCli.internal_static_award_cli_ReqLeave_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AwardCli.internal_static_award_cli_ReqLeave_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqLeave.class, Builder.class);
        }

        public int getAskid() {
            return this.askid_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.askid_ != 0) {
                output.writeInt32(1, this.askid_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.askid_ != 0) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.askid_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReqLeave)) {
                return super.equals(obj);
            }
            ReqLeave other = (ReqLeave) obj;
            if (getAskid() != other.getAskid()) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            return this.memoizedHashCode = (((779 + getDescriptorForType().hashCode()) * 37 + 1) * 53 + getAskid()) * 29
                    + this.unknownFields.hashCode();
        }

        public static ReqLeave parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ReqLeave) PARSER.parseFrom(data);
        }

        public static ReqLeave parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqLeave) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqLeave parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ReqLeave) PARSER.parseFrom(data);
        }

        public static ReqLeave parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ReqLeave) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ReqLeave parseFrom(InputStream input) throws IOException {
            return (ReqLeave) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqLeave parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqLeave) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqLeave parseDelimitedFrom(InputStream input) throws IOException {
            return (ReqLeave) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static ReqLeave parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqLeave) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ReqLeave parseFrom(CodedInputStream input) throws IOException {
            return (ReqLeave) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static ReqLeave parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ReqLeave) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReqLeave prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static ReqLeave getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ReqLeave> parser() {
            return PARSER;
        }

        public Parser<ReqLeave> getParserForType() {
            return PARSER;
        }

        public ReqLeave getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements ReqLeaveOrBuilder {
            private int askid_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AwardCli.internal_static_award_cli_ReqLeave_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AwardCli.internal_static_award_cli_ReqLeave_fieldAccessorTable.ensureFieldAccessorsInitialized(ReqLeave.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean str = ReqLeave.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.askid_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AwardCli.internal_static_award_cli_ReqLeave_descriptor;
            }

            public ReqLeave getDefaultInstanceForType() {
                return ReqLeave.getDefaultInstance();
            }

            public ReqLeave build() {
                ReqLeave result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public ReqLeave buildPartial() {
                ReqLeave result = new ReqLeave(this);
                result.askid_ = this.askid_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ReqLeave) {
                    return mergeFrom((ReqLeave) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(ReqLeave other) {
                if (other == ReqLeave.getDefaultInstance()) {
                    return this;
                }
                if (other.getAskid() != 0) {
                    setAskid(other.getAskid());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ReqLeave parsedMessage = null;
                try {
                    parsedMessage = (ReqLeave) ReqLeave.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ReqLeave) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getAskid() {
                return this.askid_;
            }

            public Builder setAskid(int value) {
                this.askid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAskid() {
                this.askid_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public interface RespLeaveOrBuilder extends MessageOrBuilder {

        int getFlagValue();

        RespLeave.Flag getFlag();

        int getAskid();
    }

    public static final class RespLeave extends GeneratedMessageV3 implements RespLeaveOrBuilder {
        private static final Parser<RespLeave> PARSER = new AbstractParser<RespLeave>() {
            public RespLeave parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RespLeave(input, extensionRegistry);
            }
        };
        public static final int ASKID_FIELD_NUMBER = 2;
        public static final int FLAG_FIELD_NUMBER = 1;
        private static final RespLeave DEFAULT_INSTANCE = new RespLeave();
        private static final long serialVersionUID = 0;
        private int askid_;
        private int flag_;
        private byte memoizedIsInitialized = (byte) -1;

        public enum Flag implements ProtocolMessageEnum {
            kSuccess(0),
            kDBPFail(1),
            kDBPTimeout(2),
            kDBPError(3),
            kNotExist(4),
            kNoHBTimeout(5),
            UNRECOGNIZED(-1);
            
            public static final int kDBPError_VALUE = 3;
            public static final int kDBPFail_VALUE = 1;
            public static final int kDBPTimeout_VALUE = 2;
            public static final int kNoHBTimeout_VALUE = 5;
            public static final int kNotExist_VALUE = 4;
            public static final int kSuccess_VALUE = 0;
            private static final Internal.EnumLiteMap<Flag> internalValueMap;
            private static final Flag[] VALUES;
            private final int value;

            static {
                internalValueMap = new Internal.EnumLiteMap<Flag>() {
                    public Flag findValueByNumber(int number) {
                        return Flag.forNumber(number);
                    }
                };
                VALUES = values();
            }

            public final int getNumber() {
                if (this != UNRECOGNIZED) {
                    return this.value;
                }
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }

            @Deprecated
            public static Flag valueOf(int value) {
                return forNumber(value);
            }

            public static Flag forNumber(int value) {
                switch (value) {
                    case 0:
                        return kSuccess;
                    case 1:
                        return kDBPFail;
                    case 2:
                        return kDBPTimeout;
                    case 3:
                        return kDBPError;
                    case 4:
                        return kNotExist;
                    case 5:
                        return kNoHBTimeout;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Flag> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor) RespLeave.getDescriptor().getEnumTypes().get(0);
            }

            public static Flag valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else if (desc.getIndex() == -1) {
                    return UNRECOGNIZED;
                } else {
                    return VALUES[desc.getIndex()];
                }
            }

            private Flag(int value) {
                this.value = value;
            }
        }

        private RespLeave(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private RespLeave() {
            this.flag_ = 0;
            this.askid_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        private RespLeave(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.flag_ = input.readEnum();
                    } else if (tag == 16) {
                        this.askid_ = input.readInt32();
                    } else if (!input.skipField(tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AwardCli.internal_static_award_cli_RespLeave_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AwardCli.internal_static_award_cli_RespLeave_fieldAccessorTable.ensureFieldAccessorsInitialized(RespLeave.class, Builder.class);
        }

        public int getFlagValue() {
            return this.flag_;
        }

        public Flag getFlag() {
            Flag result = Flag.valueOf(this.flag_);
            return result == null ? Flag.UNRECOGNIZED : result;
        }

        public int getAskid() {
            return this.askid_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.flag_ != Flag.kSuccess.getNumber()) {
                output.writeEnum(1, this.flag_);
            }
            if (this.askid_ != 0) {
                output.writeInt32(2, this.askid_);
            }
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.flag_ != Flag.kSuccess.getNumber()) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.flag_);
            }
            if (this.askid_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.askid_);
            }
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RespLeave)) {
                return super.equals(obj);
            }
            RespLeave other = (RespLeave) obj;
            if (this.flag_ == other.flag_ && getAskid() == other.getAskid()) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            return this.memoizedHashCode = (((((779 + getDescriptorForType().hashCode()) * 37 + 1) * 53 + this.flag_) * 37 + 2)
                    * 53 + getAskid()) * 29 + this.unknownFields.hashCode();
        }

        public static RespLeave parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (RespLeave) PARSER.parseFrom(data);
        }

        public static RespLeave parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RespLeave) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespLeave parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (RespLeave) PARSER.parseFrom(data);
        }

        public static RespLeave parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (RespLeave) PARSER.parseFrom(data, extensionRegistry);
        }

        public static RespLeave parseFrom(InputStream input) throws IOException {
            return (RespLeave) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespLeave parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespLeave) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespLeave parseDelimitedFrom(InputStream input) throws IOException {
            return (RespLeave) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static RespLeave parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespLeave) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static RespLeave parseFrom(CodedInputStream input) throws IOException {
            return (RespLeave) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static RespLeave parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (RespLeave) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(RespLeave prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public static RespLeave getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RespLeave> parser() {
            return PARSER;
        }

        public Parser<RespLeave> getParserForType() {
            return PARSER;
        }

        public RespLeave getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements RespLeaveOrBuilder {
            private int askid_;
            private int flag_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AwardCli.internal_static_award_cli_RespLeave_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return AwardCli.internal_static_award_cli_RespLeave_fieldAccessorTable.ensureFieldAccessorsInitialized(RespLeave.class, Builder.class);
            }

            private Builder() {
                this.flag_ = 0;
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.flag_ = 0;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean str = RespLeave.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.flag_ = 0;
                this.askid_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AwardCli.internal_static_award_cli_RespLeave_descriptor;
            }

            public RespLeave getDefaultInstanceForType() {
                return RespLeave.getDefaultInstance();
            }

            public RespLeave build() {
                RespLeave result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            public RespLeave buildPartial() {
                RespLeave result = new RespLeave(this);
                result.flag_ = this.flag_;
                result.askid_ = this.askid_;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof RespLeave) {
                    return mergeFrom((RespLeave) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(RespLeave other) {
                if (other == RespLeave.getDefaultInstance()) {
                    return this;
                }
                if (other.flag_ != 0) {
                    setFlagValue(other.getFlagValue());
                }
                if (other.getAskid() != 0) {
                    setAskid(other.getAskid());
                }
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                RespLeave parsedMessage = null;
                try {
                    parsedMessage = (RespLeave) RespLeave.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RespLeave) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getFlagValue() {
                return this.flag_;
            }

            public Builder setFlagValue(int value) {
                this.flag_ = value;
                onChanged();
                return this;
            }

            public Flag getFlag() {
                Flag result = Flag.valueOf(this.flag_);
                return result == null ? Flag.UNRECOGNIZED : result;
            }

            public Builder setFlag(Flag value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.flag_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder clearFlag() {
                this.flag_ = 0;
                onChanged();
                return this;
            }

            public int getAskid() {
                return this.askid_;
            }

            public Builder setAskid(int value) {
                this.askid_ = value;
                onChanged();
                return this;
            }

            public Builder clearAskid() {
                this.askid_ = 0;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public enum ClientXYID implements ProtocolMessageEnum {
        kInvalid(0),
        kReqJoin(1),
        kRespJoin(2),
        kHeartBeat(3),
        kReqAwardInfo(4),
        kRespAwardInfo(5),
        kReqLeave(6),
        kRespLeave(7),
        UNRECOGNIZED(-1);

        public static final int kHeartBeat_VALUE = 3;
        public static final int kInvalid_VALUE = 0;
        public static final int kReqAwardInfo_VALUE = 4;
        public static final int kReqJoin_VALUE = 1;
        public static final int kReqLeave_VALUE = 6;
        public static final int kRespAwardInfo_VALUE = 5;
        public static final int kRespJoin_VALUE = 2;
        public static final int kRespLeave_VALUE = 7;
        private static final Internal.EnumLiteMap<ClientXYID> internalValueMap;
        private static final ClientXYID[] VALUES;
        private final int value;

        static {
            internalValueMap = new Internal.EnumLiteMap<ClientXYID>() {
                public ClientXYID findValueByNumber(int number) {
                    return ClientXYID.forNumber(number);
                }
            };
            VALUES = values();
        }

        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static ClientXYID valueOf(int value) {
            return forNumber(value);
        }

        public static ClientXYID forNumber(int value) {
            switch (value) {
                case 0:
                    return kInvalid;
                case 1:
                    return kReqJoin;
                case 2:
                    return kRespJoin;
                case 3:
                    return kHeartBeat;
                case 4:
                    return kReqAwardInfo;
                case 5:
                    return kRespAwardInfo;
                case 6:
                    return kReqLeave;
                case 7:
                    return kRespLeave;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ClientXYID> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor) getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor) AwardCli.getDescriptor().getEnumTypes().get(0);
        }

        public static ClientXYID valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            } else {
                return VALUES[desc.getIndex()];
            }
        }

        private ClientXYID(int value) {
            this.value = value;
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000faward_cli.proto\u0012\taward_cli\"l\n\u0007ReqJoin\u0012\r\n\u0005askid\u0018\u0001 \u0001(\u0005\u0012\u0012\n\nclienttype\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005osver\u0018\u0003 \u0001(\u0005\u0012\n\n\u0002ip\u0018\u0004 \u0001(\u0005\u0012\u0011\n\tchannelid\u0018\u0005 \u0001(\u0005\u0012\u0010\n\bidentify\u0018\u0006 \u0001(\f\"\u00ae\u0001\n\bRespJoin\u0012&\n\u0004flag\u0018\u0001 \u0001(\u000e2\u0018.award_cli.RespJoin.Flag\u0012\u0010\n\bin_appid\u0018\u0002 \u0001(\u0005\u0012\r\n\u0005askid\u0018\u0003 \u0001(\u0005\u0012\r\n\u0005appid\u0018\u0004 \u0001(\u0005\"J\n\u0004Flag\u0012\f\n\bkSuccess\u0010\0\u0012\r\n\tkSendFail\u0010\u0001\u0012\f\n\bkTimeout\u0010\u0002\u0012\b\n\u0004kErr\u0010\u0003\u0012\r\n\tkConflict\u0010\u0004\" \n\tHeartBeat\u0012\u0013\n\u000bclient_time\u0018\u0001 \u0001(\u0003\"I\n\fReqAwardInfo\u0012\r\n\u0005askid\u0018\u0001 \u0001(\u0005\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006ga",
                "meid\u0018\u0003 \u0001(\u0005\u0012\f\n\u0004data\u0018\u0004 \u0001(\f\"\u00a2\u0002\n\rRespAwardInfo\u0012+\n\u0004flag\u0018\u0001 \u0001(\u000e2\u001d.award_cli.RespAwardInfo.Flag\u0012\r\n\u0005askid\u0018\u0002 \u0001(\u0005\u0012\n\n\u0002jf\u0018\u0003 \u0001(\u0005\u0012\n\n\u0002sr\u0018\u0004 \u0001(\u0005\u0012\f\n\u0004data\u0018\u0005 \u0001(\f\u0012\u000b\n\u0003msg\u0018\u0006 \u0001(\f\u0012\u000b\n\u0003eof\u0018\u0007 \u0001(\b\"\u0094\u0001\n\u0004Flag\u0012\f\n\bkSuccess\u0010\0\u0012\u0012\n\u000ekPlayerNotExit\u0010\u0001\u0012\u0010\n\fkTypeInvalid\u0010\u0002\u0012\r\n\tkSendFail\u0010\u0003\u0012\f\n\bkTimeout\u0010\u0004\u0012\b\n\u0004kErr\u0010\u0005\u0012\u0011\n\rkPropSendFail\u0010\u0006\u0012\u0010\n\fkPropTimeout\u0010\u0007\u0012\f\n\bkPropErr\u0010\b\"\u0019\n\bReqLeave\u0012\r\n\u0005askid\u0018\u0001 \u0001(\u0005\"\u00a8\u0001\n\tRespLeave\u0012'\n\u0004flag\u0018\u0001 \u0001(\u000e2\u0019.award_cli.RespLeave.Flag\u0012",
                "\r\n\u0005askid\u0018\u0002 \u0001(\u0005\"c\n\u0004Flag\u0012\f\n\bkSuccess\u0010\0\u0012\f\n\bkDBPFail\u0010\u0001\u0012\u000f\n\u000bkDBPTimeout\u0010\u0002\u0012\r\n\tkDBPError\u0010\u0003\u0012\r\n\tkNotExist\u0010\u0004\u0012\u0010\n\fkNoHBTimeout\u0010\u0005*\u008d\u0001\n\nClientXYID\u0012\f\n\bkInvalid\u0010\0\u0012\f\n\bkReqJoin\u0010\u0001\u0012\r\n\tkRespJoin\u0010\u0002\u0012\u000e\n\nkHeartBeat\u0010\u0003\u0012\u0011\n\rkReqAwardInfo\u0010\u0004\u0012\u0012\n\u000ekRespAwardInfo\u0010\u0005\u0012\r\n\tkReqLeave\u0010\u0006\u0012\u000e\n\nkRespLeave\u0010\u0007B(\n\u001ccom.bianfeng.aq.mobilecenterB\bAwardClib\u0006proto3"}, new Descriptors.FileDescriptor[0], new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                AwardCli.descriptor = root;
                return null;
            }
        });
        internal_static_award_cli_ReqJoin_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        internal_static_award_cli_ReqJoin_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_award_cli_ReqJoin_descriptor, new String[]{"Askid", "Clienttype", "Osver", "Ip", "Channelid", "Identify"});
        internal_static_award_cli_RespJoin_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
        internal_static_award_cli_RespJoin_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_award_cli_RespJoin_descriptor, new String[]{"Flag", "InAppid", "Askid", "Appid"});
        internal_static_award_cli_HeartBeat_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
        internal_static_award_cli_HeartBeat_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_award_cli_HeartBeat_descriptor, new String[]{"ClientTime"});
        internal_static_award_cli_ReqAwardInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
        internal_static_award_cli_ReqAwardInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_award_cli_ReqAwardInfo_descriptor, new String[]{"Askid", "Type", "Gameid", "Data"});
        internal_static_award_cli_RespAwardInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
        internal_static_award_cli_RespAwardInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_award_cli_RespAwardInfo_descriptor, new String[]{"Flag", "Askid", "Jf", "Sr", "Data", "Msg", "Eof"});
        internal_static_award_cli_ReqLeave_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
        internal_static_award_cli_ReqLeave_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_award_cli_ReqLeave_descriptor, new String[]{"Askid"});
        internal_static_award_cli_RespLeave_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(6);
        internal_static_award_cli_RespLeave_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_award_cli_RespLeave_descriptor, new String[]{"Flag", "Askid"});
    }
}
