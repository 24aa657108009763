/*
 * Drives the SRS login handshake over a shared Connection. The constructor registers one handler
 * per SRS message id, login stores the Config and opens the connection, and the handlers then
 * chain the steps. An encryption-version message triggers an empty key request. The key response
 * installs the AES key on the connection and calls SetupCallback, which sends PlayerConnect with
 * the stored user name and ticket. The player-data response saves the user, posts events and sends
 * two join requests. The Config stored by login is shared state that later steps read, so login
 * must run before any of these messages arrive.
 */
package com.melnotro.auth;

import android.util.Log;

import chat.rocket.android.event.IMLoginSucceedEvent;
import chat.rocket.android.event.TicketFaildEvent;
import chat.rocket.common.model.User;

import com.renvanex.aq.mobilecenter.model.entity.sp.TicketSp;
import com.renvanex.aq.mobilecenter.model.entity.sp.UserSp;
import com.renvanex.aq.mobilecenter.utils.EventBusUtil;
import com.renvanex.aq.mobilecenter.utils.IDUtils;
import com.renvanex.aq.mobilecenter.utils.exception.NullException;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.melnotro.jni.OStreamJni;
import com.melnotro.laucher.Config;
import com.melnotro.network.CallBackInterface;
import com.melnotro.network.Connection;
import com.melnotro.network.Const;
import com.melnotro.network.MessageCallBackInterface;
import com.melnotro.network.SRS;
import com.melnotro.protobuf.Ask;
import com.melnotro.protobuf.ProtoReqJoin;
import com.melnotro.protobuf_award.AwardProtobufJoin;

import java.io.UnsupportedEncodingException;

/**
 * Registers itself as the connection's setup callback, but its own onSetup and MessageCallback are
 * empty; the real work happens in the inner handler objects created in the constructor.
 */
public class Authorization implements MessageCallBackInterface {


    /**
     * Set only by login; EncryptCallBack and SetupCallback read it, so login must be called first.
     */
    Config _config;
    CallBackInterface _callBack;

    Connection _connection;
    /**
     * Created lazily by getInstance on top of Connection.getInstance().
     */
    private static Authorization instance;

    PlayerDataCallBack _playerData;
    EncryptCallBack _encryptCallBack;
    RepkeyCallBack _repkeyCallBack;
    CheckActCallBack _checkActCallBack;
    ReportSRSErr _reportSRSErr;
    SRSLoad _srsLoad;
    ProcessApp _processApp;
    SRSAddr _sRSAddr;
    ProcessData _processData;
    PlayerPlusData _playerPlusData;

    public Authorization(Connection connection) {

        _connection = connection;
        _connection.setSetupCallback(this);

        _playerData = new PlayerDataCallBack();
        _encryptCallBack = new EncryptCallBack();
        _repkeyCallBack = new RepkeyCallBack();
        _checkActCallBack = new CheckActCallBack();
        _reportSRSErr = new ReportSRSErr();
        _srsLoad = new SRSLoad();
        _processApp = new ProcessApp();
        _sRSAddr = new SRSAddr();
        _processData = new ProcessData();
        _playerPlusData = new PlayerPlusData();

        // Each handler is keyed by the SRS process id plus one message id, so the connection
        // routes every incoming SRS message with that id to the matching inner object.
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.CMDT_PLAYERDATA.getValue(), _playerData);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.MSGID_ENCRYPTVER.getValue(), _encryptCallBack);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.MSGID_RESPKEY.getValue(), _repkeyCallBack);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.MSGID_CHECKACT.getValue(), _checkActCallBack);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.CMDT_REPORTSRSERR.getValue(), _reportSRSErr);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.CMDT_RESPSRSLOAD.getValue(), _srsLoad);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.CMDT_RESPPROCESSAPP.getValue(), _processApp);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.CMDT_RESPSRSADDR.getValue(), _sRSAddr);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.CMDT_RESPPROCESSDATA.getValue(), _processData);
        _connection.addCallback(Const.PROCESSID_SRS.getValue(), SRS.CMDT_RESPPLAYERPLUSDATA.getValue(), _playerPlusData);
    }

    /**
     * Calls through here reuse one instance, so the handlers are registered with the shared
     * connection only once along this path.
     */
    public static Authorization getInstance(){
        if(instance == null){
            instance = new Authorization(Connection.getInstance());
        }
        return instance;
    }

    public void onSetup() {

    }

    @Override
    public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long nativeIStream) {
    }


    /**
     * Handles the reply to PlayerConnect, the last step of the handshake.
     */
    public class PlayerDataCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {

            // Pulls the whole payload out of the native stream handle before decoding it as
            // Srs.PlayerData.
            byte[] buf = new OStreamJni(isreamId).ReadData();
            try {
                Srs.PlayerData playerData = Srs.PlayerData.parseFrom(buf);

                // Flag 0 is treated as success: the user id is derived from area and number id,
                // saved through UserSp, and IMLoginSucceedEvent is posted as a sticky event.
                if (playerData.getFlag() == 0) {
                    Log.d("Authorization", "PlayerDataCallBack*********:" + playerData.toString());
                    int areaId = playerData.getAreaid();
                    int numId = playerData.getNumid();
                    String nickName = playerData.getNickname().toStringUtf8();
                    String userId = IDUtils.getUserIdByAreaAndNum(areaId, numId);
                    User user = new User(userId, "", nickName, areaId, numId, null, null, null, null);
                    UserSp.getInstance().saveImInfo(user);
                    EventBusUtil.postStickyEvent(new IMLoginSucceedEvent());
                }else {
                    // Any other flag is only logged, except 149, which also posts a
                    // TicketFaildEvent.
                    if (playerData.getFlag() == 149) {
                        EventBusUtil.postEvent(new TicketFaildEvent());
                    }
                    Log.d("Authorization", "PlayerDataCallBack*********:data error  flag  :   " + playerData.getFlag());
                }


            } catch (InvalidProtocolBufferException e) {
                // A malformed payload is logged with its byte length and not rethrown, so
                // execution still reaches the join requests below.
                Log.d("Authorization", "PlayerData***************************InvalidProtocolBufferException" + buf.length);
                e.printStackTrace();
            }

            // Runs whatever the flag or parse outcome was: one join request for Config.appid and
            // one for Config.awardAppid, each with an id from Ask.getAskId(); both read
            // Config.getInstance() rather than _config.
            new ProtoReqJoin(_connection).ReqJoinMsg(2, Ask.getAskId(),
                    Config.getInstance().appid);

            new AwardProtobufJoin(_connection).ReqJoinMsg(2, Ask.getAskId(),
                    Config.getInstance().awardAppid);


        }

    }


    /**
     * First step after connecting: the decoded version is only logged, and a parse failure does
     * not stop the key request.
     */
    public class EncryptCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {
            byte[] buf = new OStreamJni(isreamId).ReadData();
            try {
                Srs.EncryptVer encryptVer = Srs.EncryptVer.parseFrom(buf);
                Log.d("Authorization", "EncryptCallBack***************************" + encryptVer.getVersion());
            } catch (InvalidProtocolBufferException e) {
                Log.d("Authorization", "EncryptCallBack***************************InvalidProtocolBufferException" + buf.length);
                e.printStackTrace();
            }

            // Sends an empty ReqKey under _config.appid; the reply is handled by RepkeyCallBack.
            Srs.ReqKey.Builder buider = Srs.ReqKey.newBuilder();
            Srs.ReqKey reqKey = buider.build();
            _connection.sendMessageData(0, _config.appid, SRS.MSGID_REQKEY.getValue(), reqKey.toByteArray());
        }
    }

    /**
     * Installs the AES key from the reply on the connection, then triggers the login message.
     */
    public class RepkeyCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {
            byte[] buf = new OStreamJni(isreamId).ReadData();
            try {
                Srs.RespKey response = Srs.RespKey.parseFrom(buf);
                _connection.setAesKey(response.getAeskey().toByteArray());
                Log.d("Authorization", "RepkeyCallBack***************************" + buf.length);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
            // Called even when parsing failed, in which case no new key was set before
            // PlayerConnect is sent.
            SetupCallback();
        }
    }

    /**
     * Decodes and logs only; the parsed CheckAct is not used further.
     */
    public class CheckActCallBack implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {
            byte[] buf = new OStreamJni(isreamId).ReadData();
            try {
                Srs.CheckAct checkAct = Srs.CheckAct.parseFrom(buf);
                Log.d("Authorization", "CheckActCallBack***************************");
            } catch (InvalidProtocolBufferException e) {
                Log.d("Authorization", "CheckActCallBack***************************InvalidProtocolBufferException" + buf.length);
                e.printStackTrace();
            }
        }
    }

    /**
     * This and the handlers below give their message ids a registered target but do nothing with
     * the stream.
     */
    public class ReportSRSErr implements MessageCallBackInterface {
        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {
        }
    }

    public class SRSLoad implements MessageCallBackInterface {

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {
        }
    }

    public class ProcessApp implements  MessageCallBackInterface{

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {
        }
    }

    public class SRSAddr implements MessageCallBackInterface{

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {

        }
    }

    public class ProcessData implements  MessageCallBackInterface{

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {

        }
    }

    public class PlayerPlusData implements  MessageCallBackInterface{

        @Override
        public void MessageCallback(int classId, int protoId, int lengthOfProtoData, long isreamId) {

        }
    }


    /**
     * Stores the config and callback for the later handshake steps, then connects to config.host
     * and config.port under config.appid, passing msgID through to connect.
     */
    public void login(Config config, int msgID, CallBackInterface msgCallback) {
        _config = config;
        _callBack = msgCallback;
        _connection.connect(config.appid, config.host, config.port, msgID);
    }

    /**
     * Builds and sends PlayerConnect from _config plus the user name in UserSp and the ticket in
     * TicketSp; if either lookup throws NullException, the method returns and nothing is sent.
     */
    public void SetupCallback(){

        String oldIdentify = "";
        String nekIdentify = "";
        try {
            oldIdentify = new String(_config.oldIdentify.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Round-trips identify through UTF-8 bytes; UTF-8 is a charset every Java platform
            // must support, so the catch branch does not run in practice.
            nekIdentify = new String(_config.identify.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String userId ;
        String password;
        try{
            userId = UserSp.getInstance().getUserName();
            password = TicketSp.getInstance().getTicket();
        }catch(NullException ne){
            return;
        }

        // Every field comes from _config except userid and password, which are the UTF-8 bytes of
        // the stored user name and ticket.
        Srs.PlayerConnect.Builder buider = Srs.PlayerConnect.newBuilder();
        buider.setClienttype(_config.clientType);
        buider.setUsertype(_config.userType);
        buider.setAreaid(_config.areaId);
        try {
            buider.setIdentify(ByteString.copyFrom(nekIdentify.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        buider.setVersion(_config.version);
        buider.setChannelid(_config.channelId);
        buider.setOsver(_config.OSVer);
        buider.setGameid(_config.gameId);

        try {
            buider.setUserid(ByteString.copyFrom(userId.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            buider.setPassword(ByteString.copyFrom(password.getBytes("UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Srs.PlayerConnect playerConnect = buider.build();
        playerConnect.toString();
        // Uses the same leading 0 and appid as the key request; the reply arrives as
        // CMDT_PLAYERDATA and is handled by PlayerDataCallBack.
        _connection.sendMessageData(0, _config.appid, SRS.CMDT_PLAYERCONNECT.getValue(), playerConnect.toByteArray());
    }

}
