// Stand-in for the shop directory and shop backend: answers data/ResellerApi's calls from the
// state loaded from seed.json (BackendServer), in the JSON shapes of data/models.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale

class Api(private val db: JsonObject, private val host: String, private val p: Map<String, String>) {
    private val shop = db.obj("shop")
    private val base = "https://$host/"
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

    fun answer(path: String): Triple<Int, String, ByteArray> {
        val route = path.trimStart('/')
        if (route == "api/domain") return json(domain())
        if (host !in shop.getAsJsonArray("hosts").map { it.asString }) return Triple(404, "application/json", gson.toJson(fail("Unknown shop")).toByteArray())
        if (route == "logo.png") return Triple(200, "image/png", Base64.getDecoder().decode(shop.s("logo_png")))
        if (route.startsWith("page/")) shop.obj("pages").get(route.removePrefix("page/"))?.let { return Triple(200, "text/html; charset=utf-8", it.asString.toByteArray()) }
        val body: Any = when (route) {
            "api/branding" -> mapOf("company_name" to shop.s("company_name"), "logo" to base + "logo.png")
            "api/notice" -> mapOf("notice" to shop.s("notice"))
            "api/banks" -> list(db.arr("banks").map { mapOf("bname" to it.asString) }, "No bank is available")
            "api/billpay/services" -> list(db.arr("bill_services").map { mapOf("name" to it.asString) }, "No bill service is available")
            "api/recharge/operators" -> ok("data" to db.arr("operators"))
            "api/recharge/offers" -> JsonArray()
            "api/package/operators" -> ok("data" to db.arr("operators").map { it.asJsonObject.let { o -> mapOf("operator" to o.s("name"), "opt_id" to o.s("opt_id"), "service" to p["service"], "operator_logo" to base + "logo.png") } })
            "api/packages" -> packages()
            "api/card/operators" -> ok("data" to db.arr("card_operators"))
            "api/card/prices" -> ok("data" to (db.obj("card_prices").getAsJsonArray(p["operator"]) ?: JsonArray()).map { mapOf("card_price" to it.asString) })
            "api/login" -> login()
            "api/pin_login" -> pinLogin()
            "api/device/status", "api/device/delete", "api/device/delete_all" -> deviceAction(route.substringAfterLast("/"))
            else -> signedIn(route)
        }
        return json(body)
    }

    // These two lists answer status 0 on success, and a non-zero status with a message otherwise.
    private fun list(data: List<Any>, none: String) = if (data.isEmpty()) mapOf("status" to 1, "message" to none) else mapOf("status" to 0, "data" to data)

    private fun json(body: Any) = Triple(200, "application/json", gson.toJson(body).toByteArray())

    private fun domain(): Map<String, Any?> {
        val entry = db.arr("directory").map { it.asJsonObject }.find { it.s("host") == p["domain"] || it.s("id") == p["domain"] }
            ?: return mapOf("status" to "0", "message" to "Shop not found: ${p["domain"]}")
        return mapOf("status" to "1", "message" to "Welcome to ${entry.s("id")}")
    }

    private fun packages(): Map<String, Any?> {
        val show = p["show"] ?: ""
        val list = db.arr("packages").map { it.asJsonObject }
            .filter { (p["operator"].isNullOrEmpty() || it.s("operator") == p["operator"]) && (show !in listOf("data", "sms", "voice") || it.s("kind") == show) }
            .map { pk ->
                val service = service(pk.s("service"))
                val operator = db.arr("operators").map { it.asJsonObject }.find { it.s("opt_id") == pk.s("operator") }
                JsonObject().apply {
                    pk.entrySet().forEach { (k, v) -> add(k, v) }
                    addProperty("service_name", service?.s("service_name"))
                    addProperty("operator_name", operator?.s("name"))
                    addProperty("operator_logo", base + "logo.png")
                    addProperty("commission", money(pk.d("amount") * (service?.d("commission") ?: 0.0) / 100))
                }
            }
        return ok("data" to list)
    }

    private fun login(): Map<String, Any?> {
        val user = user(p["username"])
        if (user == null || user.s("password") != p["password"]) return fail("Wrong username or password")
        if (user.s("status") != "active") return fail("Account is not active")
        val devices = user.getAsJsonArray("devices")
        val device = devices.map { it.asJsonObject }.find { it.s("device_id") == p["device_id"] }
        if (device == null) devices.add(JsonObject().apply {
            addProperty("id", next().toString()); addProperty("device_id", p["device_id"]); addProperty("device_info", p["device_name"])
            addProperty("status", "active"); addProperty("date", now())
        }) else if (device.s("status") != "active") return mapOf("status" to 1, "appsLogin" to "1", "deviceAllow" to 0, "message" to "This device is not allowed")
        val session = "S" + next()
        user.addProperty("session", session)
        user.remove("token")
        return mapOf("status" to 1, "message" to "Login successful", "appsLogin" to "1", "deviceAllow" to 1, "session" to session)
    }

    private fun pinLogin(): Map<String, Any?> {
        val user = user(p["username"])
        if (user == null || user.s("password") != p["password"]) return fail("Wrong username or password")
        if (user.s("session").isEmpty() || user.s("session") != p["session"]) return fail("Session expired, please login with your password")
        if (user.s("pin") != p["pin"]) return fail("Wrong PIN")
        val token = "T" + next()
        user.addProperty("token", token)
        return mapOf("status" to 1, "message" to "Welcome ${user.s("name")}", "appsLogin" to "1", "login" to 1, "session" to user.s("session"), "tokenid" to token)
    }

    // Calls that name the user: those carrying token and session must match the PIN login's pair,
    // the others need the user to be signed in.
    private fun signedIn(route: String): Any {
        val user = user(p["username"]) ?: return fail("Unknown user")
        if (p.containsKey("token") && (p["token"] != user.s("token") || p["session"] != user.s("session")) ||
            user.s("token").isEmpty()) return fail("Session expired, please login again")
        return when (route) {
            "api/logout" -> { user.remove("token"); ok("message" to "Logged out") }
            "api/balance" -> ok("balance" to money(user.d("balance")))
            "api/services" -> ok("service_list" to db.arr("services").map { serviceX(it.asJsonObject) })
            "api/rates" -> ok("data" to db.arr("services").map { it.asJsonObject.let { s -> mapOf("service_name" to s.s("service_name"), "service_logo" to base + "logo.png", "commission" to s.s("commission") + "%", "charge" to s.s("charge") + "%") } })
            "api/menu" -> ok("data" to shop.arr("menu").map { it.asJsonObject.let { m -> mapOf("name" to m.s("name"), "link" to base + "page/" + m.s("page")) } })
            "api/profile" -> ok("data" to profile(user))
            "api/profile/update" -> updateProfile(user)
            "api/profile/password" -> change(user, "password", p["old_password"], p["new_password"], p["confirm_password"])
            "api/profile/pin" -> change(user, "pin", p["old_pin"], p["new_pin"], p["confirm_pin"])
            "api/resellers" -> ok("data" to children(user).filter { matches(it, p["search"]) }.map { reseller(it) })
            "api/reseller/passpin" -> resellerPassPin(user)
            "api/balance/transfer" -> transfer(user)
            "api/balance/transactions" -> ok("data" to db.arr("transfers").map { it.asJsonObject }
                .filter { it.s("from") == user.s("username") && (p["search"].isNullOrEmpty() || user(it.s("to"))?.s("id") == p["search"]) }.reversed())
            "api/balance/history" -> ok("data" to db.arr("transfers").map { it.asJsonObject }
                .filter { (if (p["type"] == "transfer") it.s("from") else it.s("to")) == user.s("username") && matches(it, p["search"]) }.reversed())
            "api/devices" -> devices(user)
            "api/mbank/history" -> history(user, "mbank")
            "api/recharge/history" -> history(user, "flexi")
            "api/card/history" -> history(user, "card")
            "api/bank/history" -> history(user, "bank")
            "api/billpay/history" -> history(user, "billpay")
            "api/history" -> history(user, null)
            "api/mbank/request", "api/mbank/review" -> mbank(user, route.endsWith("review"))
            "api/recharge/request", "api/recharge/review" -> recharge(user, route.endsWith("review"))
            "api/bank/request", "api/bank/review" -> bank(user, route.endsWith("review"))
            "api/billpay/request", "api/billpay/review" -> billPay(user, route.endsWith("review"))
            "api/card/request", "api/card/review" -> card(user, route.endsWith("review"))
            else -> fail("Unknown request $route")
        }
    }

    private fun serviceX(s: JsonObject) = mapOf("serviceid" to s.s("serviceid"), "service_name" to s.s("service_name"), "type" to s.s("type"), "logo" to "logo.png",
        "min_length" to s.s("min_length"), "max_length" to s.s("max_length"), "min_amount" to s.s("min_amount"), "max_amount" to s.s("max_amount"))

    private fun profile(u: JsonObject) = mapOf("id" to u.s("id"), "username" to u.s("username"), "name" to u.s("name"), "mobile" to u.s("mobile"), "email" to u.s("email"),
        "balance" to money(u.d("balance")), "stock_balance" to money(u.d("stock_balance")), "reseller_limit" to u.s("reseller_limit"), "total_reseller" to children(u).size.toString())

    private fun reseller(u: JsonObject) = mapOf("id" to u.s("id"), "username" to u.s("username"), "mobile" to u.s("mobile"), "status" to u.s("status").replaceFirstChar { it.uppercase() },
        "main_balance" to money(u.d("balance")), "stock_balance" to money(u.d("stock_balance")))

    private fun updateProfile(user: JsonObject): Map<String, Any?> {
        if (p["id"] != user.s("id")) return fail("Unknown profile")
        for ((field, key) in listOf("name" to "full_name", "mobile" to "mobile", "email" to "email")) if (!p[key].isNullOrEmpty()) user.addProperty(field, p[key])
        return ok("message" to "Profile updated")
    }

    private fun change(user: JsonObject, field: String, old: String?, new: String?, confirm: String?): Map<String, Any?> {
        if (p["id"] != user.s("id")) return fail("Unknown profile")
        if (old != user.s(field)) return fail("Old $field is wrong")
        return set(user, field, new, confirm)
    }

    private fun set(user: JsonObject, field: String, new: String?, confirm: String?): Map<String, Any?> {
        if (new != confirm) return fail("The new $field and its confirmation differ")
        if (field == "password" && new!!.length < 6) return fail("Password must have at least 6 characters")
        if (field == "pin" && !Regex("[1-9][0-9]{3,5}").matches(new!!)) return fail("PIN must be 4 to 6 digits, not starting with 0")
        user.addProperty(field, new)
        return ok("message" to if (field == "pin") "PIN changed" else "Password changed")
    }

    private fun resellerPassPin(user: JsonObject): Map<String, Any?> {
        val child = children(user).find { it.s("id") == p["id"] } ?: return fail("Reseller not found")
        val field = when (p["type"]) { "PIN" -> "pin"; "Password" -> "password"; else -> return fail("Unknown change ${p["type"]}") }
        return set(child, field, p["new_value"], p["confirm_value"])
    }

    private fun transfer(user: JsonObject): Map<String, Any?> {
        if (p["pin"] != user.s("pin")) return fail("Wrong PIN")
        val to = children(user).find { it.s("id") == p["receiver"] } ?: return fail("Reseller not found")
        val amount = p["amount"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: return fail("Enter a valid amount")
        if (amount > user.d("balance")) return fail("Insufficient balance")
        val pre = to.d("balance")
        user.addProperty("balance", user.d("balance") - amount)
        to.addProperty("balance", pre + amount)
        val trx = "BT" + next()
        db.arr("transfers").add(gson.toJsonTree(mapOf("trx_id" to trx, "from" to user.s("username"), "to" to to.s("username"), "add_by" to user.s("username"),
            "receive_by" to to.s("username"), "amount" to money(amount), "pre_balance" to money(pre), "current_balance" to money(pre + amount), "note" to p["note"], "date" to now())))
        return ok("message" to "${money(amount)} sent to ${to.s("username")}. TrxID: $trx")
    }

    private fun devices(user: JsonObject): Map<String, Any?> {
        val owner = if (p["search"].isNullOrEmpty()) user else children(user).find { it.s("id") == p["search"] } ?: return fail("Reseller not found")
        val link = base + "api/device/%s?username=" + owner.s("username")
        return mapOf("status" to 1, "delete_all_device" to link.format("delete_all"), "data" to owner.getAsJsonArray("devices").map { it.asJsonObject }.map { d ->
            val active = d.s("status") == "active"
            mapOf("device_info" to d.s("device_info"), "status" to if (active) "Active" else "Inactive", "date" to d.s("date"),
                "status_change_btn" to mapOf("name" to if (active) "Active" else "Inactive", "url" to link.format("status") + "&id=" + d.s("id")),
                "delete_btn" to mapOf("name" to "Delete", "url" to link.format("delete") + "&id=" + d.s("id")))
        })
    }

    private fun deviceAction(action: String): Map<String, Any?> {
        val devices = user(p["username"])?.getAsJsonArray("devices") ?: return fail("Unknown user")
        if (action == "delete_all") { while (devices.size() > 0) devices.remove(0); return ok("message" to "All devices deleted") }
        val device = devices.map { it.asJsonObject }.find { it.s("id") == p["id"] } ?: return fail("Device not found")
        if (action == "delete") devices.remove(device) else device.addProperty("status", if (device.s("status") == "active") "inactive" else "active")
        return ok("message" to if (action == "delete") "Device deleted" else "Device is ${device.s("status")}")
    }

    private fun history(user: JsonObject, kind: String?) = ok("data" to db.arr("history").map { it.asJsonObject }.filter {
        it.s("username") == user.s("username") && (kind == null || it.s("kind") == kind) &&
            (p["service"].isNullOrEmpty() || it.s("service") == p["service"]) && matches(it, p["search"])
    }.reversed().map { it.deepCopy().apply { addProperty("service_logo", base + "logo.png"); addProperty("operator_logo", base + "logo.png") } })

    // The request step prices the order; the review step checks the PIN, takes the cost and records it.
    private fun order(user: JsonObject, service: JsonObject?, number: String?, review: Boolean, pin: String?, record: Map<String, Any?>, answer: Map<String, Any?>): Map<String, Any?> {
        service ?: return fail("Unknown service")
        val amount = p["amount"]?.toDoubleOrNull() ?: 0.0
        if (number != null && number.length !in service.s("min_length").toInt()..service.s("max_length").toInt())
            return fail("Number must have ${service.s("min_length")} to ${service.s("max_length")} digits")
        if (amount < service.d("min_amount") || amount > service.d("max_amount")) return fail("Amount must be between ${service.s("min_amount")} and ${service.s("max_amount")}")
        val commission = amount * service.d("commission") / 100
        val cost = amount + amount * service.d("charge") / 100 - commission
        if (cost > user.d("balance")) return fail("Insufficient balance")
        if (!review) return ok("message" to "Please confirm", "cost" to money(cost), "commission" to money(commission), "pin_required" to user.get("pin_required").asBoolean) + answer
        if (pin != user.s("pin")) return fail("Wrong PIN")
        user.addProperty("balance", user.d("balance") - cost)
        val trx = "TX" + next()
        db.arr("history").add(gson.toJsonTree(record + mapOf("username" to user.s("username"), "service" to service.s("serviceid"), "amount" to money(amount), "cost" to money(cost), "commission" to money(commission), "net_bal" to money(user.d("balance")),
            "status" to "Success", "trx_id" to trx, "date" to now(), "sender" to user.s("username"))))
        return ok("message" to "${service.s("service_name")} ${money(amount)} done. TrxID: $trx") + answer
    }

    private fun mbank(user: JsonObject, review: Boolean): Map<String, Any?> {
        val service = service(p["service"])
        val typeName = arrayOf("Personal", "Agent").getOrNull((p["type"]?.toIntOrNull() ?: 0) - 1) ?: return fail("Unknown type")
        return order(user, service, p["number"], review, p["pin"], mapOf("kind" to "mbank", "number" to p["number"], "operator" to service?.s("service_name"), "type" to typeName, "sim_no" to ""),
            mapOf("number" to p["number"], "amount" to p["amount"]?.toDoubleOrNull(), "service" to p["service"], "service_name" to service?.s("service_name"), "type" to p["type"], "type_name" to typeName))
    }

    private fun recharge(user: JsonObject, review: Boolean): Map<String, Any?> {
        val operator = db.arr("operators").map { it.asJsonObject }.find { it.s("opt_id") == p["operator"] } ?: return fail("Select an operator")
        if (p["number"].orEmpty().take(3) !in operator.s("prefix").split(",")) return fail("${p["number"]} is not on ${operator.s("name")}")
        val typeName = arrayOf("Prepaid", "Postpaid", "Skitto").getOrNull((p["type"]?.toIntOrNull() ?: 0) - 1) ?: return fail("Unknown type")
        return order(user, service(p["service"]), p["number"], review, p["pin"], mapOf("kind" to "flexi", "number" to p["number"], "operator" to operator.s("name"), "type" to typeName, "sim_no" to ""),
            mapOf("number" to p["number"], "amount" to p["amount"]?.toDoubleOrNull(), "service" to p["service"], "operator" to p["operator"], "operator_name" to operator.s("name"), "type" to p["type"], "type_name" to typeName))
    }

    private fun bank(user: JsonObject, review: Boolean): Map<String, Any?> {
        if (db.arr("banks").none { it.asString == p["bank_name"] }) return fail("Select a bank")
        if (p["account_no"].isNullOrEmpty() || p["account_name"].isNullOrEmpty()) return fail("Enter the account number and holder")
        // The review carries no account type: the request step keeps it for the record.
        if (!review) user.addProperty("bank_type", arrayOf("Savings", "Current").getOrNull((p["type"]?.toIntOrNull() ?: 0) - 1) ?: return fail("Unknown account type"))
        return order(user, serviceOf("bank"), null, review, p["pin"],
            mapOf("kind" to "bank", "number" to p["account_no"], "acc_number" to p["account_no"], "acc_holder" to p["account_name"], "type" to user.s("bank_type"), "bank_name" to p["bank_name"], "operator" to p["bank_name"], "branch" to p["branch"], "remark" to p["remarks"]),
            mapOf("bank_name" to p["bank_name"], "account_holder" to p["account_name"], "account_no" to p["account_no"], "branch" to p["branch"], "amount" to p["amount"]?.toDoubleOrNull(), "remark" to p["remarks"]))
    }

    private fun billPay(user: JsonObject, review: Boolean): Map<String, Any?> {
        if (db.arr("bill_services").none { it.asString == p["service_name"] }) return fail("Select a service")
        if (p["account_no"].isNullOrEmpty()) return fail("Enter the account number")
        return order(user, serviceOf("billpay"), null, review, p["pin"],
            mapOf("kind" to "billpay", "number" to p["account_no"], "pay_category" to p["service_name"], "operator" to p["service_name"], "acc_number" to p["account_no"], "acc_holder" to p["account_name"], "remark" to p["remarks"]),
            mapOf("account_holder" to p["account_name"], "account_no" to p["account_no"], "area" to p["area"], "amount" to p["amount"]?.toDoubleOrNull(), "remark" to p["remarks"]))
    }

    private fun card(user: JsonObject, review: Boolean): Map<String, Any?> {
        val price = p["amount"]?.toDoubleOrNull() ?: 0.0
        val cards = db.arr("cards")
        val card = cards.map { it.asJsonObject }.find { it.s("operator") == p["operator"] && it.d("price") == price } ?: return fail("Out of stock")
        val service = service(p["type"]) ?: return fail("Unknown service")
        val commission = price * service.d("commission") / 100
        val cost = price + price * service.d("charge") / 100 - commission
        if (cost > user.d("balance")) return fail("Insufficient balance")
        if (!review) return ok("message" to "Please confirm", "type" to p["type"], "type_name" to p["type_name"], "operator_id" to p["operator"], "operator" to p["operator_name"],
            "price" to price, "total_cost" to money(cost), "commission" to money(commission))
        cards.remove(card)
        user.addProperty("balance", user.d("balance") - cost)
        val trx = "TX" + next()
        db.arr("history").add(gson.toJsonTree(mapOf("kind" to "card", "username" to user.s("username"), "service" to p["type"], "type" to p["type_name"], "operator" to p["operator_name"],
            "number" to card.s("serial"), "serial" to card.s("serial"), "pin" to card.s("pin"), "amount" to money(price), "cost" to money(cost), "commission" to money(commission),
            "net_bal" to money(user.d("balance")), "status" to "Success", "trx_id" to trx, "date" to now(), "rule" to card.s("rule"), "desc" to "Valid until " + card.s("expire"))))
        return ok("message" to "Card sold. TrxID: $trx", "operator" to p["operator_name"], "price" to money(price), "card_serial" to card.s("serial"), "card_pin" to card.s("pin"), "card_expire" to card.s("expire"))
    }

    private fun user(name: String?) = db.arr("users").map { it.asJsonObject }.find { it.s("username") == name }
    private fun children(user: JsonObject) = db.arr("users").map { it.asJsonObject }.filter { it.s("parent") == user.s("username") }
    private fun service(id: String?) = db.arr("services").map { it.asJsonObject }.find { it.s("serviceid") == id }
    private fun serviceOf(type: String) = db.arr("services").map { it.asJsonObject }.find { it.s("type") == type }
    private fun matches(o: JsonObject, search: String?) =
        search.isNullOrEmpty() || o.entrySet().any { (_, v) -> v.isJsonPrimitive && v.asString.contains(search, ignoreCase = true) }

    private fun next(): Long = (db.get("counter").asLong + 1).also { db.addProperty("counter", it) }
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
    private fun money(v: Double) = String.format(Locale.ROOT, "%.2f", v)
    private fun ok(vararg pairs: Pair<String, Any?>) = mapOf("status" to 1, *pairs)
    private fun fail(message: String) = mapOf("status" to 0, "message" to message)
}

private fun JsonObject.s(key: String): String = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
private fun JsonObject.d(key: String): Double = s(key).toDoubleOrNull() ?: 0.0
private fun JsonObject.obj(key: String): JsonObject = getAsJsonObject(key)
private fun JsonObject.arr(key: String): JsonArray = getAsJsonArray(key)
