/*
 * Collects the relative server paths the app calls, one String constant per action, with the
 * Chinese comment above each naming that action. Every value is a single lowercase segment ending
 * in a slash and holds no scheme, host or query, so a caller has to join it to a server address
 * before making a request. Being implicitly static and final, the fields are shared, unchangeable
 * state with no call order to keep. The string value, not the constant name, is what reaches the
 * server, and several differ: EDIT_DEPART holds updatedepart/, COMMODITY_DESC holds
 * commodityinfo/, FEED_BACK holds savefeedback/.
 */
package com.ixmevio.bestassistant.constant;

/**
 * Fields declared in an interface are implicitly public, static and final, and each one here is
 * initialised with a string literal, so every one is a compile-time constant usable in switch
 * cases and annotation values. A class could implement this interface to use the names
 * unqualified, but writing them as UrlConsts.NAME keeps the source of each path visible. Changing
 * a value changes the endpoint for every user of that constant at once, so search for its uses
 * before editing it.
 */
public interface UrlConsts {

    //登录
    String ACCOUNT_LOGIN = "accountlogin/";

    //找回密码
    String FIND_PASSWORD="findpassword/";

    /**
     * Unlike its neighbours this entry has no action comment, but its value takes the same form as
     * the rest: one lowercase segment with a trailing slash. Keep that form for new entries, since
     * a path that drops the final slash or adds a leading one would change the address produced
     * once it is joined to a base.
     */
    String APP_WEB_CODE_LOGIN = "appwebcodelogin/";

    //创建公司
    String CREATE_COMPANY = "createcompany/";
    //加入公司
    String JOIN_COMPANY = "joincompany/";
    //解散公司
    String DISBAND_COMPANY = "disbandcompany/";
    //部门列表
    String DEPART_LIST = "departlist/";
    //客户统计首页
    String CRM_ANALYSIS_INDEX = "crmanalysisindex/";
    //客户首页
    String CUSTOMER_INDEX = "customerindex/";
    //获取客户列表
    String CUSTOMER_LIST = "customerlist/";
    //公司首页
    String COMPANY_INDEX = "companyindex/";
    //保存公司首页
    String SAVE_COMPANY_INDEX = "savecompanyindex/";
    //修改密码
    String CHANGE_PASSWORD = "changepassword/";
    //同步用户信息
    String SYNC_USER_INFO = "syncuserinfo/";
    //获取用户信息
    String GET_USER_INFO = "getuserinfo/";
    //获取工作统计首页
    String WORK_STATISTICS_INDEX = "workstatisticsindex/";


    //获取成员列表
    String MEMBER_LIST = "memberlist/";
    //上传用户定位信息
    String SEND_USER_LOCATION = "senduserlocation/";
    //查询多个用户的定位信息
    String GET_USER_LOCATION = "getuserlocation/";
    //考勤首页
    String ATTENDANCE_INDEX = "attendanceindex/";
    //考勤历史
    String ATTENDANCE_HISTORY = "attendancehistory/";
    //考勤打卡
    String ATTENDANCE_PUNCH = "attendancepunch/";
    //考勤组信息
    String ATTENDANCE_GROUP_INFO = "attendancegroupinfo/";
    //编辑考勤组
    String EDIT_ATTENDANCE_GROUP = "editattendancegroup/";
    //更改头像
    String CHANGE_HEAD = "changeheadpic/";
    //更改用户名
    String CHANGE_NAME = "changename/";
    //更改性别
    String CHANGE_SEX = "changesex/";
    //更改手机号
    String CHANGE_PHONE = "changephone/";
    //更改地址
    String CHANGE_ADDRESS = "changeaddress/";
    //更改邮箱
    String CHANGE_EMAIL = "changeemail/";
    //更改生日
    String CHANGE_BIRth = "changebirth/";
    //修改籍贯
    String CHANGE_BIRTH_PLACE = "changebirthplace/";
    //更改民族
    String CHANGE_NATIONALITY = "changenationality/";
    //更改婚姻状况
    String CHANGE_MARITAL = "changemarital/";
    //更改子女
    String CHANGE_CHILD = "changechild/";
    //更改身份证
    String CHANGE_IDENTITYNUM = "changeidentitynum/";
    //更改入职时间
    String CHANGE_ENTRYTIME = "changeentrytime/";
    //更改毕业时间
    String CHANGE_GRADUATION = "changegraduationtime/";
    //更改家庭住址
    String CHANGE_HOMEADDRESS = "changehomeaddress/";
    //更改紧急联系人
    String CHANGE_URGENTCONTACT = "changeurgentcontact/";
    //离职数据交接
    String LEAVE_DATA_TRANSFER = "leavedatatransfer/";
    //消息首页
    String APP_MESSAGE_INDEX = "appmessageindex/";
    //发送短信
    String SEND_SMS = "sendsms/";
    //发送提成任务
    String SEND_TEN_TASK = "sendtentask/";
    //获取成员信息
    String MEMBER_INFO = "memberinfo/";
    //同意加入公司
    String AGREE_JOIN_COMPANY = "agreejoincompany/";
    //拒绝加入公司
    String REFUSE_JOIN_COMPANY = "refusejoincompany/";
    //添加成员到部门
    String ADD_DEPART_MEMBER = "adddepartmember/";
    //创建部门
    String CREATE_DEPART = "creatdepart/";
    //编辑部门
    String EDIT_DEPART = "updatedepart/";
    //删除部门
    String DELETE_DEPART = "deletedepart/";
    //已选分组成员列表
    String SELECTED_GROUP_MEMBER_LIST = "selectedgroupmemberlist/";
    //已选成员列表
    String SELECTED_MEMBER_LIST = "selectedmemberslist/";
    //部门成员列表
    String MEMBER_DEPART_LIST = "memberdepartlist/";
    //保存新的成员职位
    String SAVE_MEMBER_POSITION = "savememberposition/";
    //删除部门中的成员
    String DELETE_DEPART_MEMBER = "deletedepartmember/";
    //获取新的融云群信息(单个)
    String GET_RONG_GROUP_BY_ID = "getronggroupbyid/";
    //获取新的融云单聊对方信息
    String GET_RONG_USER_INFO_BY_ID = "getronguserinfobyid/";
    //获取vip信息
    String VIP_IFNO = "vipinfo/";
    //创建出库单
    String CREATE_OUTSTOCK_ORDER = "createoutstockorder/";
    //创建入库单
    String CREATE_INSTOCK_ORDER = "createinstockorder/";
    //创建客户
    String CREATE_CUSTOMER = "createcustomer/";
    //编辑客户
    String EDIT_CUSTOMER = "eidtcustomer/";
    //发送客户跟进
    String SEND_CUSTOMER_FOLLOW_UP = "sendcustomerfollowup/";
    //客户跟进列表
    String CUSTOMER_FOLLOW_UP_LIST = "customerfollowuplist/";
    //分组列表
    String GROUP_LIST = "grouplist/";
    //创建分组
    String CREATE_GROUP = "creategroup/";
    //客户详情
    String CUSTOMER_INFO = "customerinfo/";
    //删除客户
    String DELETE_CUSTOMER = "deletecustomer/";
    //删除客户跟进
    String DELETE_CUSTOMER_FOLLOW_UP = "deletecustomerfollowup/";
    //编辑分组
    String Edit_GROUP = "eidtgroup/";
    //删除分组
    String DELETE_GROUP = "deletegroup/";
    //工作统计
    String WORK_STATISTICS = "workstatistics/";
    //创建云盘文件夹
    String CREATE_CLOUD_DISK_DIR = "createclouddiskdir/";
    //创建云盘文件
    String CREATE_CLOUD_DISK_FILE = "createclouddiskfile/";
    //删除云盘文件
    String DELETE_CLOUD_DISK = "deleteclouddisk/";
    //编辑云盘文件
    String EDIT_CLOUD_DISK = "editclouddisk/";
    //获取云盘文件列表
    String CLOUD_DICK_LIST = "clouddisklist/";
    //库存单报表
    String STOCK_ORDER_REPORT = "stockorderreport/";
    //商品分类列表
    String COMMODITY_TYPE_LIST = "commoditytypelist/";
    //商品列表
    String COMMODITY_LIST = "commoditylist/";
    //添加商品分类
    String CREATE_COMMODITY_TYPE = "createcommoditytype/";
    //编辑商品分类
    String EDIT_COMMODITY_TYPE = "editcommoditytype/";
    //删除商品分类
    String DELETE_COMMODITY_TYPE = "deletecommoditytype/";
    //添加商品信息
    String CREATE_COMMODITY = "createcommodity/";
    //获取供应商列表
    String SUPPLIER_LIST = "supplierlist/";
    //查询库存
    String STOCK_QUERY = "stockquery/";
    //获取商品详情
    String COMMODITY_DESC = "commodityinfo/";
    //删除商品
    String DELETE_COMMODITY = "deletecommodity/";
    //PT商品列表
    String PT_COMMODITY_LIST = "ptcommoditylist/";
    //PT订单列表
    String PT_ORDER = "ptorderlist/";
    //PT订单支付
    String PT_PAYMENT = "ptorderpayment/";
    //客户商品列表
    String CUSTOMER_COMMODITY_LIST = "customercommoditylist/";
    //创建采购单
    String PURCHASE_ORDER_CREATE = "purchasecreateorder/";
    //供应商详情
    String SUPPLIER_DESC = "supplierdesc/";
    //PT创建订单
    String PT_CREATE_ORDER= "ptcreateorder/";
    //添加供应商
    String CREATE_SUPPLIER = "createsupplier/";
    //删除供应商
    String DELETE_SUPPLIER = "deletesupplier/";
    //采购报表
    String PURCHASE_REPORT = "purchasereport/";
    //入库单详情
    String INSTOCK_ORDER_DESC = "instockorderdesc/";
    //出库单详情
    String OUTSTOCK_ORDER_DESC = "outstockorderdesc/";
    //入库单列表
    String INSTOCK_ORDER_LIST = "instockorderlist/";
    //出库单列表
    String OUTSTOCK_ORDER_LIST = "outstockorderlist/";
    //采购单列表
    String PURCHASE_ORDER_LIST = "purchaseorderlist/";
    //采购单详情
    String PURCHASE_ORDER_DESC = "purchaseorderdesc/";
    //回款统计
    String PAYBACK_ANALYSIS = "paybackanalysis/";
    //日志列表
    String WORK_REPORT_LIST = "workreportlist/";
    //创建日志
    String CREATE_WORK_REPORT = "createworkreport/";
    //销售单列表
    String SALE_ORDER_LIST = "saleorderlist/";
    //创建销售单
    String SALE_CREATE_ORDER = "salecreateorder/";
    //销售单详情
    String SALE_ORDER_DESC = "saleorderdesc/";
    //分组详情
    String GROUP_DESC = "groupdesc/";
    //盈亏分析
    String PROFITLOSS_ANALYSIS = "profitlossanalysis/";
    //提成列表
    String TEN_FRACTION_LIST = "tenfractionlist/";
    //创建提成
    String CREATE_TEN_FRACTION = "createtenfraction/";
    //提成审核
    String CHECK_TEN_FRACTION = "checktenfraction/";
    //提成首页
    String TEN_FRACTION_INDEX = "tenfractionindex/";
    //提成模板列表
    String TEN_TEMP_LIST = "tentemplist/";
    //创建提成模板
    String CREATE_TEN_TEMP = "createtentemp/";
    //删除提成模板
    String DELETE_TEN_TEMP = "deletetentemp/";
    //编辑提成模板
    String Edit_TEN_TEMP = "edittentemp/";
    //回款列表
    String PAYBACK_LIST = "paybacklist/";
    //回款详情
    String PAYBACK_DESC = "paybackdesc/";
    //商品分析
    String COMMODITY_ANALYSIS = "commodityanalysis/";
    //销售分析
    String SALE_ANALYSIS = "saleanalysis/";
    //客户分析
    String CUSTOMER_ANALYSIS = "customeranalysis/";
    //回款审核
    String CHECK_PAYBACK = "checkpayback/";
    //创建回款
    String CREATE_PAYBACK = "createpayback/";
    //查询权限
    String PERMISSION_INFO = "permissioninfo/";
    //申请权限
    String REQUEST_PERMISSION = "requestpermission/";
    //创建活动
    String CREATE_ACTIVITY = "createactivity/";
    //查询活动列表
    String ACTIVITY_LSIT = "activitylist/";
    //查询活动详情
    String ACTIVITY_DESC = "activitydesc/";
    //删除活动
    String DELETE_ACTIVITY = "deleteactivity/";
    //出库单审核
    String CHECK_OUT_STOCK_ORDER = "checkoutstockorder/";
    //入库单审核
    String CHECK_IN_STOCK_ORDER = "checkinstockorder/";
    //采购单审核
    String CHECK_PURCHASE_ORDER = "checkpurchaseorder/";
    //销售单审核
    String CHECK_SALE_ORDER = "checksaleorder/";
    //跟进提醒列表
    String FOLLOW_REMIND_LIST = "followremindlist/";
    //添加跟进提醒
    String CREATE_FOLLOW_REMIND = "createfollowremind/";
    //删除跟进提醒
    String DELETE_FOLLOW_REMIND = "deletefollowremind/";
    //报销审核
    String CHECK_REIMBURSE = "checkreimburse/";
    //请假审核
    String CHECK_LEAVE = "checkleave/";
    //添加一项报销
    String CREATE_REIMBURSE = "createreimburse/";
    //报销列表
    String REIMBURSE_LIST = "reimburselist/";
    //添加一项请假
    String CREATE_LEAVE = "createleave/";
    //请假列表
    String LEAVE_LIST = "leavelist/";
    //获取属于自己的公司或者加入的公司
    String JOIN_COMPANY_LIST = "joincompanylist/";
    //PT商品详情
    String PT_COMMODITY_DESC = "ptcommoditydesc/";
    //查询销售目标
    String SALE_GOAL_LIST = "salegoallist/";
    //创建销售目标
    String CREATE_SALE_GOAL = "createsalegoal/";
    //获取销售目标首页
    String SALE_GOAL_INDEX = "salegoalindex/";
    //查询是否有更新新版本
    String QUERY_VERSION = "queryversion/";
    //发送跟单信息
    String CREATE_FOLLOW_ORDER="createfolloworder/";
    //发送跟单处理流程
    String CREATE_FOLLOW_ORDER_PROCESS="createfolloworderprocess/";
    //查询跟单列表
    String FOLLOW_ORDER_LIST="followorderlist/";
    //查询跟单模板列表
    String FOLLOW_ORDER_TEMP_LIST="followordertemplist/";
    //编辑跟单模板
    String Edit_FOLLOW_ORDER_TEMP="editfollowordertemp/";
    //发送跟单方案
    String SITE_FOLLOW_UP_SEND="sendsitefollowup/";
    //创建跟单方案
    String CREATE_SITE_FOLLOW_UP="createsitefollowup/";
    //跟单方案列表
    String SITE_FOLLOW_UP_LIST="sitefollowuplist/";
    //跟单方案首页
    String SITE_FOLLOW_UP_INDEX="sitefollowupindex/";
    //跟单方案回复列表
    String SITE_FOLLOW_UP_REPLYLIST="sitefollowupreplylist/";
    //删除跟单方案回复
    String DELETE_SITE_FOLLOW_UP_REPLY="deletesitefollowupreply/";
    //创建投票
    String CREATE_VOTE="createvote/";
    //投票列表
    String VOTE_LSIT="votelist/";
    //查看投票详情
    String VOTE_DESC="votedesc/";
    //删除投票
    String DELETE_VOTE="deletevote/";
    //创建门店清理
    String CREATE_SHOP_CLEAR="createshopclear/";
    //门店清理列表
    String SHOP_CLEAR_LIST="shopclearlist/";
    //门店清理首页
    String SHOP_CLEAR_INDEX="shopclearindex/";
    //删除跟单方案
    String DELETE_SITE_FOLLOW_UP="deletesitefollowup/";
    //创建合同
    String CREATE_CONTRACT = "createcontract/";
    //查询合同
    String CONTRACT_LIST = "contractlist/";
    //查询合同详情
    String CONTRACT_DESC = "contractdesc/";
    //删除合同
    String DELETE_CONTRACT = "deletecontract/";
    //销售排名
    String SALE_RANK = "salerank/";
    //意见反馈
    String FEED_BACK = "savefeedback/";
    //测试专用
    String TEST = "test/";
}
