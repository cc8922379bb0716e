/*
 * Message class whose dispatch method answers framework requests by operation code. The answers
 * are a new instance, a new builder, a schema description, the default instance, a shared parser,
 * an initialization flag and a null result. The public fields hold the message data, and the
 * builder type starts from the shared default instance.
 */
package app.ads;

public final class AdSettings extends ProtoMessage<AdSettings, AdSettings.Builder> implements MessageMarker {
    public static final AdSettings DEFAULT_INSTANCE = new AdSettings();
    /**
     * Lazily created shared parser, volatile so a thread reading it outside the lock sees a fully
     * built parser.
     */
    public static volatile ProtoParser<AdSettings> parser;
    public int bitField0;
    public boolean enabled;
    public long interval;
    public long timestamp;
    public int count;
    public RepeatedField items = RepeatedFieldImpl.EMPTY;

    @Override
    public final Object dispatch(int i, Object arg0, Object arg1) {
        // The incoming code is mapped through MessageMethods.switchMap first, so the case numbers
        // are mapped indexes, not raw codes; an unmapped value ends in
        // UnsupportedOperationException.
        switch (MessageMethods.switchMap[i - 1]) {
            case 1:
                return new AdSettings();
            case 2:
                return new Builder(null);
            case 3:
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<AdSettings> protoParser = parser;
                if (protoParser == null) {
                    // The second null check inside the lock keeps two racing threads from each
                    // creating and storing a parser.
                    synchronized (AdSettings.class) {
                        protoParser = parser;
                        if (protoParser == null) {
                            protoParser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            parser = protoParser;
                        }
                    }
                }
                return protoParser;
            case 6:
                // Byte 1 reports the message as initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Registers the default instance so the framework can look it up by class.
        ProtoMessage.defaultInstances.put(AdSettings.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends ProtoMessage.BuilderBase<AdSettings, Builder> implements MessageMarker {
        public Builder(MessageMethods unused) {
            // Each builder starts from the shared default instance.
            super(AdSettings.DEFAULT_INSTANCE);
        }
    }
}
