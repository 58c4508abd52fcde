package tts;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class QcloudTts {
    private QcloudTts() {}

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface TTsReplyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */
        int getCode();

        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        String getAudio();

        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        ByteString getAudioBytes();
    }
    /**
     * Protobuf type {@code tts.TTsReply}
     */
    public  static final class TTsReply extends
            com.google.protobuf.GeneratedMessageLite<
                    TTsReply, TTsReply.Builder> implements
            TTsReplyOrBuilder {
        private TTsReply() {
            audio_ = "";
        }
        public static final int CODE_FIELD_NUMBER = 1;
        private int code_;
        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */

        @Override
        public int getCode() {
            return code_;
        }
        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */
        private void setCode(int value) {

            code_ = value;
        }
        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 1;</code>
         */
        private void clearCode() {

            code_ = 0;
        }


        public static final int AUDIO_FIELD_NUMBER = 3;
        private String audio_;
        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>string audio = 3;</code>
         * @return The audio.
         */
        @Override
        public String getAudio() {
            return audio_;
        }
        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>string audio = 3;</code>
         * @return The bytes for audio.
         */
        @Override
        public ByteString getAudioBytes() {
            return ByteString.copyFromUtf8(audio_);
        }
        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>string audio = 3;</code>
         * @param value The audio to set.
         */
        private void setAudio(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            audio_ = value;
        }
        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        private void setAudioBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            audio_ = value.toStringUtf8();
        }

        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>string audio = 3;</code>
         */
        private void clearAudio() {
            audio_ = getDefaultInstance().getAudio();
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (code_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, code_);
            }
            if (!audio_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getAudio());
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (code_ != 0) {
                output.writeInt32(1, code_);
            }
            if (!audio_.isEmpty()) {
                output.writeString(3, getAudio());
            }
        }


        public static TTsReply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TTsReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsReply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TTsReply parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsReply parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TTsReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }



        public static TTsReply parseFrom(byte[] input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsReply parseFrom(byte[] input,
                                             ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TTsReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code tts.TTsReply}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TTsReply, Builder> implements
                TTsReplyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *错误代码
             * </pre>
             *
             * <code>int32 code = 1;</code>
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }
            /**
             * <pre>
             *错误代码
             * </pre>
             *
             * <code>int32 code = 1;</code>
             */
            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            /**
             * <pre>
             *错误代码
             * </pre>
             *
             * <code>int32 code = 1;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            @Override
            public String getAudio() {
                return instance.getAudio();
            }
            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            @Override
            public ByteString getAudioBytes() {
                return instance.getAudioBytes();
            }
            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public Builder setAudio(String value) {
                copyOnWrite();
                instance.setAudio(value);
                return this;
            }
            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public Builder setAudioBytes(ByteString value) {
                copyOnWrite();
                instance.setAudioBytes(value);
                return this;
            }

            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>string audio = 3;</code>
             */
            public Builder clearAudio() {
                copyOnWrite();
                instance.clearAudio();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:tts.TTsReply)
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TTsReply();
                }
                case NEW_BUILDER: {
                    return new TTsReply.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "code_",
                            "audio_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0003\u0002\u0000\u0000\u0000\u0001\u0004\u0003\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TTsReply> parser = PARSER;
                    if (parser == null) {
                        synchronized (TTsReply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TTsReply>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }
        // @@protoc_insertion_point(class_scope:tts.TTsReply)
        private static final TTsReply DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TTsReply();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TTsReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TTsReply> PARSER;

        public static com.google.protobuf.Parser<TTsReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TTsRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */

        String getText();

        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         *
         * @return The bytes for text.
         */
        ByteString getTextBytes();
        /**
         * <pre>
         *合成人声量尺，缺省为0 支持小数点
         * </pre>
         *
         * <code>double volume = 2;</code>
         */

        double getVolume();

        /**
         * <pre>
         *合成语速，缺省为0 支持小数点
         * </pre>
         *
         * <code>double speed = 3;</code>
         */

        double getSpeed();

        /**
         * <code>string taskId = 4;</code>
         */

        String getTaskId();

        /**
         * <code>string taskId = 4;</code>
         *
         * @return The bytes for taskId.
         */
        ByteString getTaskIdBytes();

        /**
         * <pre>
         *模型类型
         * </pre>
         *
         * <code>int32 modelType = 5;</code>
         */

        int getModelType();
        /**
         * <pre>
         *音色ID
         * </pre>
         *
         * <code>int32 voiceType = 6;</code>
         */

        int getVoiceType();
        /**
         * <code>int32 appid = 7;</code>
         */

        int getAppid();

        /**
         * <pre>
         *项目id
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */

        int getProjectid();

        /**
         * <pre>
         *客户端IP
         * </pre>
         *
         * <code>string clientIp = 9;</code>
         */

        String getClientIp();

        /**
         * <pre>
         *客户端IP
         * </pre>
         *
         * <code>string clientIp = 9;</code>
         *
         * @return The bytes for clientIp.
         */
        ByteString getClientIpBytes();
        /**
         * <pre>
         *主语言类型
         * </pre>
         *
         * <code>int32 primaryLanguage = 10;</code>
         */

        int getPrimaryLanguage();

        /**
         * <pre>
         *请求类型
         * </pre>
         *
         * <code>int32 requestType = 11;</code>
         */

        int getRequestType();

        /**
         * <pre>
         *音频采样率
         * </pre>
         *
         * <code>int32 sampleRate = 12;</code>
         */

        int getSampleRate();
    }
    /**
     * Protobuf type {@code tts.TTsRequest}
     */
    public static final class TTsRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    TTsRequest, TTsRequest.Builder> implements
            TTsRequestOrBuilder {
        private TTsRequest() {
            text_ = "";
            taskId_ = "";
            clientIp_ = "";
        }
        public static final int TEXT_FIELD_NUMBER = 1;
        private String text_;
        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        @Override
        public String getText() {
            return text_;
        }
        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         * @return The bytes for text.
         */
        @Override
        public ByteString getTextBytes() {
            return ByteString.copyFromUtf8(text_);
        }
        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        private void setText(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            text_ = value;
        }
        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         */
        private void clearText() {

            text_ = getDefaultInstance().getText();
        }
        /**
         * <pre>
         *合成文本
         * </pre>
         *
         * <code>string text = 1;</code>
         * @param value The bytes for text to set.
         */
        private void setTextBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            text_ = value.toStringUtf8();
        }

        public static final int VOLUME_FIELD_NUMBER = 2;
        private double volume_;
        /**
         * <pre>
         *合成人声量尺，缺省为0 支持小数点
         * </pre>
         *
         * <code>double volume = 2;</code>
         */
        @Override
        public double getVolume() {
            return volume_;
        }
        /**
         * <pre>
         *合成人声量尺，缺省为0 支持小数点
         * </pre>
         *
         * <code>double volume = 2;</code>
         */
        private void setVolume(double value) {

            volume_ = value;
        }
        /**
         * <pre>
         *合成人声量尺，缺省为0 支持小数点
         * </pre>
         *
         * <code>double volume = 2;</code>
         */
        private void clearVolume() {

            volume_ = 0D;
        }

        public static final int SPEED_FIELD_NUMBER = 3;
        private double speed_;
        /**
         * <pre>
         *合成语速，缺省为0 支持小数点
         * </pre>
         *
         * <code>double speed = 3;</code>
         */
        @Override
        public double getSpeed() {
            return speed_;
        }
        /**
         * <pre>
         *合成语速，缺省为0 支持小数点
         * </pre>
         *
         * <code>double speed = 3;</code>
         */
        private void setSpeed(double value) {

            speed_ = value;
        }
        /**
         * <pre>
         *合成语速，缺省为0 支持小数点
         * </pre>
         *
         * <code>double speed = 3;</code>
         */
        private void clearSpeed() {

            speed_ = 0D;
        }

        public static final int TASK_ID_FIELD_NUMBER = 4;
        private String taskId_;
        /**
         * <code>string taskId = 4;</code>
         * @return The taskId.
         */
        @Override
        public String getTaskId() {
            return taskId_;
        }
        /**
         * <code>string taskId = 4;</code>
         * @return The bytes for taskId.
         */
        @Override
        public ByteString getTaskIdBytes() {
            return ByteString.copyFromUtf8(taskId_);
        }
        /**
         * <code>string taskId = 4;</code>
         */
        private void setTaskId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            taskId_ = value;
        }
        /**
         * <code>string taskId = 4;</code>
         */
        private void clearTaskId() {

            taskId_ = getDefaultInstance().getTaskId();
        }
        /**
         * <code>string taskId = 4;</code>
         * @param value The bytes for taskId to set.
         */
        private void setTaskIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            taskId_ = value.toStringUtf8();
        }

        public static final int MODEL_TYPE_FIELD_NUMBER = 5;
        private int modelType_;
        /**
         * <pre>
         *模型类型
         * </pre>
         *
         * <code>int32 modelType = 5;</code>
         */
        @Override
        public int getModelType() {
            return modelType_;
        }
        /**
         * <pre>
         *模型类型
         * </pre>
         *
         * <code>int32 modelType = 5;</code>
         */
        private void setModelType(int value) {

            modelType_ = value;
        }
        /**
         * <pre>
         *模型类型
         * </pre>
         *
         * <code>int32 modelType = 5;</code>
         */
        private void clearModelType() {

            modelType_ = 0;
        }

        public static final int VOICE_TYPE_FIELD_NUMBER = 6;
        private int voiceType_;
        /**
         * <pre>
         *音色ID
         * </pre>
         *
         * <code>int32 voiceType = 6;</code>
         */
        @Override
        public int getVoiceType() {
            return voiceType_;
        }
        /**
         * <pre>
         *音色ID
         * </pre>
         *
         * <code>int32 voiceType = 6;</code>
         */
        private void setVoiceType(int value) {

            voiceType_ = value;
        }
        /**
         * <pre>
         *音色ID
         * </pre>
         *
         * <code>int32 voiceType = 6;</code>
         */
        private void clearVoiceType() {

            voiceType_ = 0;
        }

        public static final int APPID_FIELD_NUMBER = 7;
        private int appid_;
        /**
         * <code>int32 appid = 7;</code>
         */
        @Override
        public int getAppid() {
            return appid_;
        }
        /**
         * <code>int32 appid = 7;</code>
         */
        private void setAppid(int value) {

            appid_ = value;
        }
        /**
         * <code>int32 appid = 7;</code>
         */
        private void clearAppid() {

            appid_ = 0;
        }

        public static final int PROJECTID_FIELD_NUMBER = 8;
        private int projectid_;
        /**
         * <pre>
         *项目id
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */
        @Override
        public int getProjectid() {
            return projectid_;
        }
        /**
         * <pre>
         *项目id
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */
        private void setProjectid(int value) {

            projectid_ = value;
        }
        /**
         * <pre>
         *项目id
         * </pre>
         *
         * <code>int32 projectid = 8;</code>
         */
        private void clearProjectid() {

            projectid_ = 0;
        }

        public static final int CLIENT_IP_FIELD_NUMBER = 9;
        private String clientIp_;
        /**
         * <pre>
         *客户端IP
         * </pre>
         *
         * <code>string clientIp = 9;</code>
         * @return The clientIp.
         */
        @Override
        public String getClientIp() {
            return clientIp_;
        }
        /**
         * <pre>
         *客户端IP
         * </pre>
         *
         * <code>string clientIp = 9;</code>
         * @return The bytes for clientIp.
         */
        @Override
        public ByteString getClientIpBytes() {
            return ByteString.copyFromUtf8(clientIp_);
        }
        /**
         * <pre>
         *客户端IP
         * </pre>
         *
         * <code>string clientIp = 9;</code>
         */
        private void setClientIp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            clientIp_ = value;
        }
        /**
         * <pre>
         *客户端IP
         * </pre>
         *
         * <code>string clientIp = 9;</code>
         */
        private void clearClientIp() {

            clientIp_ = getDefaultInstance().getClientIp();
        }
        /**
         * <pre>
         *客户端IP
         * </pre>
         *
         * <code>string clientIp = 9;</code>
         * @param value The bytes for clientIp to set.
         */
        private void setClientIpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            clientIp_ = value.toStringUtf8();
        }

        public static final int PRIMARY_LANGUAGE_FIELD_NUMBER = 10;
        private int primaryLanguage_;
        /**
         * <pre>
         *主语言类型
         * </pre>
         *
         * <code>int32 primaryLanguage = 10;</code>
         */
        @Override
        public int getPrimaryLanguage() {
            return primaryLanguage_;
        }
        /**
         * <pre>
         *主语言类型
         * </pre>
         *
         * <code>int32 primaryLanguage = 10;</code>
         */
        private void setPrimaryLanguage(int value) {

            primaryLanguage_ = value;
        }
        /**
         * <pre>
         *主语言类型
         * </pre>
         *
         * <code>int32 primaryLanguage = 10;</code>
         */
        private void clearPrimaryLanguage() {

            primaryLanguage_ = 0;
        }

        public static final int REQUEST_TYPE_FIELD_NUMBER = 11;
        private int requestType_;
        /**
         * <pre>
         *请求类型
         * </pre>
         *
         * <code>int32 requestType = 11;</code>
         */
        @Override
        public int getRequestType() {
            return requestType_;
        }
        /**
         * <pre>
         *请求类型
         * </pre>
         *
         * <code>int32 requestType = 11;</code>
         */
        private void setRequestType(int value) {

            requestType_ = value;
        }
        /**
         * <pre>
         *请求类型
         * </pre>
         *
         * <code>int32 requestType = 11;</code>
         */
        private void clearRequestType() {

            requestType_ = 0;
        }

        public static final int SAMPLE_RATE_FIELD_NUMBER = 12;
        private int sampleRate_;
        /**
         * <pre>
         *音频采样率
         * </pre>
         *
         * <code>int32 sampleRate = 12;</code>
         */
        @Override
        public int getSampleRate() {
            return sampleRate_;
        }
        /**
         * <pre>
         *音频采样率
         * </pre>
         *
         * <code>int32 sampleRate = 12;</code>
         */
        private void setSampleRate(int value) {

            sampleRate_ = value;
        }
        /**
         * <pre>
         *音频采样率
         * </pre>
         *
         * <code>int32 sampleRate = 12;</code>
         */
        private void clearSampleRate() {

            sampleRate_ = 0;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (!text_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getText());
            }
            if (volume_ != 0.0) {
                size += CodedOutputStream.computeDoubleSize(2, volume_);
            }
            if (speed_ != 0.0) {
                size += CodedOutputStream.computeDoubleSize(3, speed_);
            }
            if (!taskId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getTaskId());
            }
            if (modelType_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, modelType_);
            }
            if (voiceType_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, voiceType_);
            }
            if (appid_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, appid_);
            }
            if (projectid_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, projectid_);
            }
            if (!clientIp_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getClientIp());
            }
            if (primaryLanguage_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, primaryLanguage_);
            }
            if (requestType_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, requestType_);
            }
            if (sampleRate_ != 0) {
                size += CodedOutputStream.computeInt32Size(12, sampleRate_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!text_.isEmpty()) {
                output.writeString(1, getText());
            }
            if (volume_ != 0.0) {
                output.writeDouble(2, volume_);
            }
            if (speed_ != 0.0) {
                output.writeDouble(3, speed_);
            }
            if (!taskId_.isEmpty()) {
                output.writeString(4, getTaskId());
            }
            if (modelType_ != 0) {
                output.writeInt32(5, modelType_);
            }
            if (voiceType_ != 0) {
                output.writeInt32(6, voiceType_);
            }
            if (appid_ != 0) {
                output.writeInt32(7, appid_);
            }
            if (projectid_ != 0) {
                output.writeInt32(8, projectid_);
            }
            if (!clientIp_.isEmpty()) {
                output.writeString(9, getClientIp());
            }
            if (primaryLanguage_ != 0) {
                output.writeInt32(10, primaryLanguage_);
            }
            if (requestType_ != 0) {
                output.writeInt32(11, requestType_);
            }
            if (sampleRate_ != 0) {
                output.writeInt32(12, sampleRate_);
            }
        }

        public static TTsRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TTsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TTsRequest parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsRequest parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TTsRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }



        public static TTsRequest parseFrom(byte[] input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsRequest parseFrom(byte[] input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TTsRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code tts.TTsRequest}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TTsRequest, Builder> implements
                TTsRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             * @return The text.
             */
            @Override
            public String getText() {
                return instance.getText();
            }
            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             * @return The bytes for text.
             */
            @Override
            public ByteString getTextBytes() {
                return instance.getTextBytes();
            }
            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             */
            public Builder setText(String value) {
                copyOnWrite();
                instance.setText(value);
                return this;
            }
            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             */
            public Builder clearText() {
                copyOnWrite();
                instance.clearText();
                return this;
            }
            /**
             * <pre>
             *合成文本
             * </pre>
             *
             * <code>string text = 1;</code>
             * @param value The bytes for text to set.
             * @return This builder for chaining.
             */
            public Builder setTextBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTextBytes(value);
                return this;
            }

            /**
             * <pre>
             *合成人声量尺，缺省为0 支持小数点
             * </pre>
             *
             * <code>double volume = 2;</code>
             */
            @Override
            public double getVolume() {
                return instance.getVolume();
            }
            /**
             * <pre>
             *合成人声量尺，缺省为0 支持小数点
             * </pre>
             *
             * <code>double volume = 2;</code>
             */
            public Builder setVolume(double value) {
                copyOnWrite();
                instance.setVolume(value);
                return this;
            }
            /**
             * <pre>
             *合成人声量尺，缺省为0 支持小数点
             * </pre>
             *
             * <code>double volume = 2;</code>
             */
            public Builder clearVolume() {
                copyOnWrite();
                instance.clearVolume();
                return this;
            }


            /**
             * <pre>
             *合成语速，缺省为0 支持小数点
             * </pre>
             *
             * <code>double speed = 3;</code>
             */
            @Override
            public double getSpeed() {
                return instance.getSpeed();
            }
            /**
             * <pre>
             *合成语速，缺省为0 支持小数点
             * </pre>
             *
             * <code>double speed = 3;</code>
             */
            public Builder setSpeed(double value) {
                copyOnWrite();
                instance.setSpeed(value);
                return this;
            }
            /**
             * <pre>
             *合成语速，缺省为0 支持小数点
             * </pre>
             *
             * <code>double speed = 3;</code>
             */
            public Builder clearSpeed() {
                copyOnWrite();
                instance.clearSpeed();
                return this;
            }


            /**
             * <code>string taskId = 4;</code>
             * @return The taskId.
             */
            @Override
            public String getTaskId() {
                return instance.getTaskId();
            }
            /**
             * <code>string taskId = 4;</code>
             * @return The bytes for taskId.
             */
            @Override
            public ByteString getTaskIdBytes() {
                return instance.getTaskIdBytes();
            }
            /**
             * <code>string taskId = 4;</code>
             * @param value The taskId to set.
             * @return This builder for chaining.
             */
            public Builder setTaskId(
                    String value) {
                copyOnWrite();
                instance.setTaskId(value);
                return this;
            }
            /**
             * <code>string taskId = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearTaskId() {
                copyOnWrite();
                instance.clearTaskId();
                return this;
            }
            /**
             * <code>string taskId = 4;</code>
             * @param value The bytes for taskId to set.
             * @return This builder for chaining.
             */
            public Builder setTaskIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTaskIdBytes(value);
                return this;
            }


            /**
             * <pre>
             *模型类型
             * </pre>
             *
             * <code>int32 modelType = 5;</code>
             */
            @Override
            public int getModelType() {
                return instance.getModelType();
            }
            /**
             * <pre>
             *模型类型
             * </pre>
             *
             * <code>int32 modelType = 5;</code>
             */
            public Builder setModelType(int value) {
                copyOnWrite();
                instance.setModelType(value);
                return this;
            }
            /**
             * <pre>
             *模型类型
             * </pre>
             *
             * <code>int32 modelType = 5;</code>
             */
            public Builder clearModelType() {
                copyOnWrite();
                instance.clearModelType();
                return this;
            }


            /**
             * <pre>
             *音色ID
             * </pre>
             *
             * <code>int32 voiceType = 6;</code>
             */
            @Override
            public int getVoiceType() {
                return instance.getVoiceType();
            }
            /**
             * <pre>
             *音色ID
             * </pre>
             *
             * <code>int32 voiceType = 6;</code>
             */
            public Builder setVoiceType(int value) {
                copyOnWrite();
                instance.setVoiceType(value);
                return this;
            }
            /**
             * <pre>
             *音色ID
             * </pre>
             *
             * <code>int32 voiceType = 6;</code>
             */
            public Builder clearVoiceType() {
                copyOnWrite();
                instance.clearVoiceType();
                return this;
            }


            /**
             * <code>int32 appid = 7;</code>
             */
            @Override
            public int getAppid() {
                return instance.getAppid();
            }
            /**
             * <code>int32 appid = 7;</code>
             */
            public Builder setAppid(int value) {
                copyOnWrite();
                instance.setAppid(value);
                return this;
            }
            /**
             * <code>int32 appid = 7;</code>
             */
            public Builder clearAppid() {
                copyOnWrite();
                instance.clearAppid();
                return this;
            }


            /**
             * <pre>
             *项目id
             * </pre>
             *
             * <code>int32 projectid = 8;</code>
             */
            @Override
            public int getProjectid() {
                return instance.getProjectid();
            }
            /**
             * <pre>
             *项目id
             * </pre>
             *
             * <code>int32 projectid = 8;</code>
             */
            public Builder setProjectid(int value) {
                copyOnWrite();
                instance.setProjectid(value);
                return this;
            }
            /**
             * <pre>
             *项目id
             * </pre>
             *
             * <code>int32 projectid = 8;</code>
             */
            public Builder clearProjectid() {
                copyOnWrite();
                instance.clearProjectid();
                return this;
            }


            /**
             * <pre>
             *客户端IP
             * </pre>
             *
             * <code>string clientIp = 9;</code>
             * @return The clientIp.
             */
            @Override
            public String getClientIp() {
                return instance.getClientIp();
            }
            /**
             * <pre>
             *客户端IP
             * </pre>
             *
             * <code>string clientIp = 9;</code>
             * @return The bytes for clientIp.
             */
            @Override
            public ByteString getClientIpBytes() {
                return instance.getClientIpBytes();
            }
            /**
             * <pre>
             *客户端IP
             * </pre>
             *
             * <code>string clientIp = 9;</code>
             */
            public Builder setClientIp(
                    String value) {
                copyOnWrite();
                instance.setClientIp(value);
                return this;
            }
            /**
             * <pre>
             *客户端IP
             * </pre>
             *
             * <code>string clientIp = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearClientIp() {
                copyOnWrite();
                instance.clearClientIp();
                return this;
            }
            /**
             * <pre>
             *客户端IP
             * </pre>
             *
             * <code>string clientIp = 9;</code>
             * @param value The bytes for clientIp to set.
             * @return This builder for chaining.
             */
            public Builder setClientIpBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setClientIpBytes(value);
                return this;
            }


            /**
             * <pre>
             *主语言类型
             * </pre>
             *
             * <code>int32 primaryLanguage = 10;</code>
             */
            @Override
            public int getPrimaryLanguage() {
                return instance.getPrimaryLanguage();
            }
            /**
             * <pre>
             *主语言类型
             * </pre>
             *
             * <code>int32 primaryLanguage = 10;</code>
             */
            public Builder setPrimaryLanguage(int value) {
                copyOnWrite();
                instance.setPrimaryLanguage(value);
                return this;
            }
            /**
             * <pre>
             *主语言类型
             * </pre>
             *
             * <code>int32 primaryLanguage = 10;</code>
             */
            public Builder clearPrimaryLanguage() {
                copyOnWrite();
                instance.clearPrimaryLanguage();
                return this;
            }


            /**
             * <pre>
             *请求类型
             * </pre>
             *
             * <code>int32 requestType = 11;</code>
             */
            @Override
            public int getRequestType() {
                return instance.getRequestType();
            }
            /**
             * <pre>
             *请求类型
             * </pre>
             *
             * <code>int32 requestType = 11;</code>
             */
            public Builder setRequestType(int value) {
                copyOnWrite();
                instance.setRequestType(value);
                return this;
            }
            /**
             * <pre>
             *请求类型
             * </pre>
             *
             * <code>int32 requestType = 11;</code>
             */
            public Builder clearRequestType() {
                copyOnWrite();
                instance.clearRequestType();
                return this;
            }


            /**
             * <pre>
             *音频采样率
             * </pre>
             *
             * <code>int32 sampleRate = 12;</code>
             */
            @Override
            public int getSampleRate() {
                return instance.getSampleRate();
            }
            /**
             * <pre>
             *音频采样率
             * </pre>
             *
             * <code>int32 sampleRate = 12;</code>
             */
            public Builder setSampleRate(int value) {
                copyOnWrite();
                instance.setSampleRate(value);
                return this;
            }
            /**
             * <pre>
             *音频采样率
             * </pre>
             *
             * <code>int32 sampleRate = 12;</code>
             */
            public Builder clearSampleRate() {
                copyOnWrite();
                instance.clearSampleRate();
                return this;
            }


            // @@protoc_insertion_point(builder_scope:tts.TTsRequest)
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TTsRequest();
                }
                case NEW_BUILDER: {
                    return new TTsRequest.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "text_",
                            "volume_",
                            "speed_",
                            "taskId_",
                            "modelType_",
                            "voiceType_",
                            "appid_",
                            "projectid_",
                            "clientIp_",
                            "primaryLanguage_",
                            "requestType_",
                            "sampleRate_"
                    };
                    String info =
                            "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\u0000\u0003\u0000\u0004\u0208\u0005\u0004\u0006\u0004\u0007\u0004\b\u0004\t\u0208\n\u0004\u000b\u0004\f\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TTsRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (TTsRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TTsRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }
        // @@protoc_insertion_point(class_scope:tts.TTsRequest)
        private static final TTsRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TTsRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TTsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TTsRequest> PARSER;

        public static com.google.protobuf.Parser<TTsRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TTsStreamReplyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *返回每一块的id
         * </pre>
         *
         * <code>int32 outSeq = 1;</code>
         */

        int getOutSeq();

        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        java.util.List<voice_item>
        getVoiceDataList();
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */

        voice_item getVoiceData(int index);
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         * @return The count of voiceData.
         */
        int getVoiceDataCount();

        /**
         * <pre>
         *采样率
         * </pre>
         *
         * <code>uint32 pcmSampleRate = 4;</code>
         */

        int getPcmSampleRate();

        /**
         * <pre>
         *采样通道
         * </pre>
         *
         * <code>uint32 pcmSampleChannels = 5;</code>
         */

        int getPcmSampleChannels();

        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 6;</code>
         */

        int getCode();

        /**
         * <pre>
         *比特率
         * </pre>
         *
         * <code>int32 bitRate = 7;</code>
         */

        int getBitRate();
    }
    /**
     * Protobuf type {@code tts.TTsStreamReply}
     */
    public static final class TTsStreamReply extends
            com.google.protobuf.GeneratedMessageLite<
                    TTsStreamReply, TTsStreamReply.Builder> implements
            TTsStreamReplyOrBuilder {
        private TTsStreamReply() {
            voiceData_ = emptyProtobufList();
        }
        public static final int OUT_SEQ_FIELD_NUMBER = 1;
        private int outSeq_;
        /**
         * <pre>
         *返回每一块的id
         * </pre>
         *
         * <code>int32 outSeq = 1;</code>
         */
        @Override
        public int getOutSeq() {
            return outSeq_;
        }
        /**
         * <pre>
         *返回每一块的id
         * </pre>
         *
         * <code>int32 outSeq = 1;</code>
         */
        private void setOutSeq(int value) {

            outSeq_ = value;
        }
        /**
         * <pre>
         *返回每一块的id
         * </pre>
         *
         * <code>int32 outSeq = 1;</code>
         */
        private void clearOutSeq() {

            outSeq_ = 0;
        }

        public static final int VOICE_DATA_FIELD_NUMBER = 2;
        private Internal.ProtobufList<
                voice_item> voiceData_;
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        @Override
        public java.util.List<voice_item> getVoiceDataList() {
            return voiceData_;
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        public List<? extends voice_itemOrBuilder>
        getVoiceDataOrBuilderList() {
            return voiceData_;
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */

        @Override
        public int getVoiceDataCount() {
            return voiceData_.size();
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        @Override
        public voice_item getVoiceData(int index) {
            return voiceData_.get(index);
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        public voice_itemOrBuilder getVoiceDataOrBuilder(
                int index) {
            return voiceData_.get(index);
        }
        private void ensureVoiceDataIsMutable() {
            if (!voiceData_.isModifiable()) {
                voiceData_ =
                        GeneratedMessageLite.mutableCopy(voiceData_);
            }
        }

        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void setVoiceData(
                int index, voice_item value) {
            value.getClass();
            ensureVoiceDataIsMutable();
            voiceData_.set(index, value);
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void addVoiceData(voice_item value) {
            value.getClass();
            ensureVoiceDataIsMutable();
            voiceData_.add(value);
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void addVoiceData(
                int index, voice_item value) {
            value.getClass();
            ensureVoiceDataIsMutable();
            voiceData_.add(index, value);
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void addVoiceData(
                voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            voiceData_.add(builderForValue.build());
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void setVoiceData(
                int index, voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            voiceData_.set(index, builderForValue.build());
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void addVoiceData(
                int index, voice_item.Builder builderForValue) {
            ensureVoiceDataIsMutable();
            voiceData_.add(index, builderForValue.build());
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void addAllVoiceData(
                Iterable<? extends voice_item> values) {
            ensureVoiceDataIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, voiceData_);
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void clearVoiceData() {
            voiceData_ = emptyProtobufList();
        }
        /**
         * <pre>
         *多个音频数据
         * </pre>
         *
         * <code>repeated .tts.voice_item voiceData = 2;</code>
         */
        private void removeVoiceData(int index) {
            ensureVoiceDataIsMutable();
            voiceData_.remove(index);
        }

        public static final int PCM_SAMPLE_RATE_FIELD_NUMBER = 4;
        private int pcmSampleRate_;
        /**
         * <pre>
         *采样率
         * </pre>
         *
         * <code>uint32 pcmSampleRate = 4;</code>
         */
        @Override
        public int getPcmSampleRate() {
            return pcmSampleRate_;
        }
        /**
         * <pre>
         *采样率
         * </pre>
         *
         * <code>uint32 pcmSampleRate = 4;</code>
         */
        private void setPcmSampleRate(int value) {

            pcmSampleRate_ = value;
        }
        /**
         * <pre>
         *采样率
         * </pre>
         *
         * <code>uint32 pcmSampleRate = 4;</code>
         */
        private void clearPcmSampleRate() {

            pcmSampleRate_ = 0;
        }

        public static final int PCM_SAMPLE_CHANNELS_FIELD_NUMBER = 5;
        private int pcmSampleChannels_;
        /**
         * <pre>
         *采样通道
         * </pre>
         *
         * <code>uint32 pcmSampleChannels = 5;</code>
         */
        @Override
        public int getPcmSampleChannels() {
            return pcmSampleChannels_;
        }
        /**
         * <pre>
         *采样通道
         * </pre>
         *
         * <code>uint32 pcmSampleChannels = 5;</code>
         */
        private void setPcmSampleChannels(int value) {

            pcmSampleChannels_ = value;
        }
        /**
         * <pre>
         *采样通道
         * </pre>
         *
         * <code>uint32 pcmSampleChannels = 5;</code>
         */
        private void clearPcmSampleChannels() {

            pcmSampleChannels_ = 0;
        }

        public static final int CODE_FIELD_NUMBER = 6;
        private int code_;
        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 6;</code>
         */
        @Override
        public int getCode() {
            return code_;
        }
        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 6;</code>
         */
        private void setCode(int value) {

            code_ = value;
        }
        /**
         * <pre>
         *错误代码
         * </pre>
         *
         * <code>int32 code = 6;</code>
         */
        private void clearCode() {

            code_ = 0;
        }

        public static final int BIT_RATE_FIELD_NUMBER = 7;
        private int bitRate_;
        /**
         * <pre>
         *比特率
         * </pre>
         *
         * <code>int32 bitRate = 7;</code>
         */
        @Override
        public int getBitRate() {
            return bitRate_;
        }
        /**
         * <pre>
         *比特率
         * </pre>
         *
         * <code>int32 bitRate = 7;</code>
         */
        private void setBitRate(int value) {

            bitRate_ = value;
        }
        /**
         * <pre>
         *比特率
         * </pre>
         *
         * <code>int32 bitRate = 7;</code>
         */
        private void clearBitRate() {

            bitRate_ = 0;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (outSeq_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, outSeq_);
            }
            for (int i = 0; i < voiceData_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, voiceData_.get(i));
            }
            if (pcmSampleRate_ != 0) {
                size += CodedOutputStream.computeUInt32Size(4, pcmSampleRate_);
            }
            if (pcmSampleChannels_ != 0) {
                size += CodedOutputStream.computeUInt32Size(5, pcmSampleChannels_);
            }
            if (code_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, code_);
            }
            if (bitRate_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, bitRate_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (outSeq_ != 0) {
                output.writeInt32(1, outSeq_);
            }
            for (int i = 0; i < voiceData_.size(); i++) {
                output.writeMessage(2, voiceData_.get(i));
            }
            if (pcmSampleRate_ != 0) {
                output.writeUInt32(4, pcmSampleRate_);
            }
            if (pcmSampleChannels_ != 0) {
                output.writeUInt32(5, pcmSampleChannels_);
            }
            if (code_ != 0) {
                output.writeInt32(6, code_);
            }
            if (bitRate_ != 0) {
                output.writeInt32(7, bitRate_);
            }
        }

        public static TTsStreamReply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TTsStreamReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsStreamReply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TTsStreamReply parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TTsStreamReply parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TTsStreamReply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }



        public static TTsStreamReply parseFrom(byte[] input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TTsStreamReply parseFrom(byte[] input,
                                               ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(TTsStreamReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code tts.TTsStreamReply}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        TTsStreamReply, TTsStreamReply.Builder> implements
                TTsStreamReplyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *返回每一块的id
             * </pre>
             *
             * <code>int32 outSeq = 1;</code>
             */
            @Override
            public int getOutSeq() {
                return instance.getOutSeq();
            }
            /**
             * <pre>
             *返回每一块的id
             * </pre>
             *
             * <code>int32 outSeq = 1;</code>
             */
            public Builder setOutSeq(int value) {
                copyOnWrite();
                instance.setOutSeq(value);
                return this;
            }
            /**
             * <pre>
             *返回每一块的id
             * </pre>
             *
             * <code>int32 outSeq = 1;</code>
             */
            public Builder clearOutSeq() {
                copyOnWrite();
                instance.clearOutSeq();
                return this;
            }


            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            @Override
            public java.util.List<voice_item> getVoiceDataList() {
                return java.util.Collections.unmodifiableList(
                        instance.getVoiceDataList());
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            @Override
            public int getVoiceDataCount() {
                return instance.getVoiceDataCount();
            }/**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            @Override
            public voice_item getVoiceData(int index) {
                return instance.getVoiceData(index);
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder setVoiceData(
                    int index, voice_item value) {
                copyOnWrite();
                instance.setVoiceData(index, value);
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder setVoiceData(
                    int index, voice_item.Builder builderForValue) {
                copyOnWrite();
                instance.setVoiceData(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder addVoiceData(voice_item value) {
                copyOnWrite();
                instance.addVoiceData(value);
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder addVoiceData(
                    int index, voice_item value) {
                copyOnWrite();
                instance.addVoiceData(index, value);
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder addVoiceData(
                    voice_item.Builder builderForValue) {
                copyOnWrite();
                instance.addVoiceData(builderForValue);
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder addVoiceData(
                    int index, voice_item.Builder builderForValue) {
                copyOnWrite();
                instance.addVoiceData(index, builderForValue);
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder addAllVoiceData(
                    Iterable<? extends voice_item> values) {
                copyOnWrite();
                instance.addAllVoiceData(values);
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder clearVoiceData() {
                copyOnWrite();
                instance.clearVoiceData();
                return this;
            }
            /**
             * <pre>
             *多个音频数据
             * </pre>
             *
             * <code>repeated .tts.voice_item voiceData = 2;</code>
             */
            public Builder removeVoiceData(int index) {
                copyOnWrite();
                instance.removeVoiceData(index);
                return this;
            }

            /**
             * <pre>
             *采样率
             * </pre>
             *
             * <code>uint32 pcmSampleRate = 4;</code>
             */
            @Override
            public int getPcmSampleRate() {
                return instance.getPcmSampleRate();
            }
            /**
             * <pre>
             *采样率
             * </pre>
             *
             * <code>uint32 pcmSampleRate = 4;</code>
             */
            public Builder setPcmSampleRate(int value) {
                copyOnWrite();
                instance.setPcmSampleRate(value);
                return this;
            }
            /**
             * <pre>
             *采样率
             * </pre>
             *
             * <code>uint32 pcmSampleRate = 4;</code>
             */
            public Builder clearPcmSampleRate() {
                copyOnWrite();
                instance.clearPcmSampleRate();
                return this;
            }


            /**
             * <pre>
             *采样通道
             * </pre>
             *
             * <code>uint32 pcmSampleChannels = 5;</code>
             */
            @Override
            public int getPcmSampleChannels() {
                return instance.getPcmSampleChannels();
            }
            /**
             * <pre>
             *采样通道
             * </pre>
             *
             * <code>uint32 pcmSampleChannels = 5;</code>
             */
            public Builder setPcmSampleChannels(int value) {
                copyOnWrite();
                instance.setPcmSampleChannels(value);
                return this;
            }
            /**
             * <pre>
             *采样通道
             * </pre>
             *
             * <code>uint32 pcmSampleChannels = 5;</code>
             */
            public Builder clearPcmSampleChannels() {
                copyOnWrite();
                instance.clearPcmSampleChannels();
                return this;
            }


            /**
             * <pre>
             *错误代码
             * </pre>
             *
             * <code>int32 code = 6;</code>
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }
            /**
             * <pre>
             *错误代码
             * </pre>
             *
             * <code>int32 code = 6;</code>
             */
            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            /**
             * <pre>
             *错误代码
             * </pre>
             *
             * <code>int32 code = 6;</code>
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            /**
             * <pre>
             *比特率
             * </pre>
             *
             * <code>int32 bitRate = 7;</code>
             */
            @Override
            public int getBitRate() {
                return instance.getBitRate();
            }
            /**
             * <pre>
             *比特率
             * </pre>
             *
             * <code>int32 bitRate = 7;</code>
             */
            public Builder setBitRate(int value) {
                copyOnWrite();
                instance.setBitRate(value);
                return this;
            }
            /**
             * <pre>
             *比特率
             * </pre>
             *
             * <code>int32 bitRate = 7;</code>
             */
            public Builder clearBitRate() {
                copyOnWrite();
                instance.clearBitRate();
                return this;
            }


            // @@protoc_insertion_point(builder_scope:tts.TTsStreamReply)
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TTsStreamReply();
                }
                case NEW_BUILDER: {
                    return new TTsStreamReply.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "outSeq_",
                            "voiceData_",
                            voice_item.class,
                            "pcmSampleRate_",
                            "pcmSampleChannels_",
                            "code_",
                            "bitRate_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0007\u0006\u0000\u0001\u0000\u0001\u0004\u0002\u001b\u0004\u000b\u0005\u000b\u0006\u0004\u0007\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TTsStreamReply> parser = PARSER;
                    if (parser == null) {
                        synchronized (TTsStreamReply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TTsStreamReply>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }
        // @@protoc_insertion_point(class_scope:tts.TTsStreamReply)
        private static final TTsStreamReply DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new TTsStreamReply();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static TTsStreamReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<TTsStreamReply> PARSER;

        public static com.google.protobuf.Parser<TTsStreamReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public interface voice_itemOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *id
         * </pre>
         *
         * <code>uint32 innerSeq = 1;</code>
         */

        int getInnerSeq();

        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>bytes voice = 2;</code>
         */

        ByteString getVoice();
    }
    /**
     * Protobuf type {@code tts.voice_item}
     */
    public static final class voice_item extends
            com.google.protobuf.GeneratedMessageLite<
                    voice_item, voice_item.Builder> implements
            voice_itemOrBuilder {
        private voice_item() {
            voice_ = ByteString.EMPTY;
        }
        public static final int INNER_SEQ_FIELD_NUMBER = 1;
        private int innerSeq_;
        /**
         * <pre>
         *id
         * </pre>
         *
         * <code>uint32 innerSeq = 1;</code>
         */
        @Override
        public int getInnerSeq() {
            return innerSeq_;
        }
        /**
         * <pre>
         *id
         * </pre>
         *
         * <code>uint32 innerSeq = 1;</code>
         */
        private void setInnerSeq(int value) {

            innerSeq_ = value;
        }
        /**
         * <pre>
         *id
         * </pre>
         *
         * <code>uint32 innerSeq = 1;</code>
         */
        private void clearInnerSeq() {

            innerSeq_ = 0;
        }

        public static final int VOICE_FIELD_NUMBER = 2;
        private ByteString voice_;
        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>bytes voice = 2;</code>
         */
        @Override
        public ByteString getVoice() {
            return voice_;
        }
        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>bytes voice = 2;</code>
         */
        private void setVoice(ByteString value) {
            value.getClass();

            voice_ = value;
        }
        /**
         * <pre>
         *音频内容
         * </pre>
         *
         * <code>bytes voice = 2;</code>
         */
        private void clearVoice() {

            voice_ = getDefaultInstance().getVoice();
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (innerSeq_ != 0) {
                size += CodedOutputStream.computeUInt32Size(1, innerSeq_);
            }
            if (!voice_.isEmpty()) {
                size += CodedOutputStream.computeBytesSize(2, voice_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (innerSeq_ != 0) {
                output.writeUInt32(1, innerSeq_);
            }
            if (!voice_.isEmpty()) {
                output.writeBytes(2, voice_);
            }
        }

        public static voice_item parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static voice_item parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static voice_item parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static voice_item parseFrom(InputStream input) throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static voice_item parseFrom(CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static voice_item parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }



        public static voice_item parseFrom(byte[] input)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static voice_item parseFrom(byte[] input,
                                           ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException{
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(voice_item prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Protobuf type {@code tts.voice_item}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        voice_item, Builder> implements
                voice_itemOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *id
             * </pre>
             *
             * <code>uint32 innerSeq = 1;</code>
             */
            @Override
            public int getInnerSeq() {
                return instance.getInnerSeq();
            }
            /**
             * <pre>
             *id
             * </pre>
             *
             * <code>uint32 innerSeq = 1;</code>
             */
            public Builder setInnerSeq(int value) {
                copyOnWrite();
                instance.setInnerSeq(value);
                return this;
            }
            /**
             * <pre>
             *id
             * </pre>
             *
             * <code>uint32 innerSeq = 1;</code>
             */
            public Builder clearInnerSeq() {
                copyOnWrite();
                instance.clearInnerSeq();
                return this;
            }


            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>bytes voice = 2;</code>
             */
            @Override
            public ByteString getVoice() {
                return instance.getVoice();
            }
            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>bytes voice = 2;</code>
             */
            public Builder setVoice(ByteString value) {
                copyOnWrite();
                instance.setVoice(value);
                return this;
            }
            /**
             * <pre>
             *音频内容
             * </pre>
             *
             * <code>bytes voice = 2;</code>
             */
            public Builder clearVoice() {
                copyOnWrite();
                instance.clearVoice();
                return this;
            }


            // @@protoc_insertion_point(builder_scope:tts.voice_item)
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new voice_item();
                }
                case NEW_BUILDER: {
                    return new voice_item.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "innerSeq_",
                            "voice_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<voice_item> parser = PARSER;
                    if (parser == null) {
                        synchronized (voice_item.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<voice_item>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }
        // @@protoc_insertion_point(class_scope:tts.voice_item)
        private static final voice_item DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new voice_item();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static voice_item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<voice_item> PARSER;

        public static com.google.protobuf.Parser<voice_item> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
